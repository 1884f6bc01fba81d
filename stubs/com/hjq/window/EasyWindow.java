// Stand-in for EasyWindow (com.hjq.window, not served): a view laid over the activity's decor view for a while.
package com.hjq.window;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyWindow<X extends EasyWindow<?>> {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelTask = this::cancel;
    private View contentView;
    private int duration;
    private int gravity = Gravity.CENTER;
    private int yOffset;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showing;

    public EasyWindow(Activity activity) {
        this.activity = activity;
    }

    public interface OnClickListener {
        void onClick(EasyWindow<?> window, View view);
    }

    /** Milliseconds until the window cancels itself; 0 keeps it until cancel. */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setContentView(View view) {
        contentView = view;
        return self();
    }

    public X setOnClickListener(int viewId, OnClickListener listener) {
        contentView.findViewById(viewId).setOnClickListener(v -> listener.onClick(this, v));
        return self();
    }

    /** A view in the decor view has no window animation, so the style is not used. */
    public X setAnimStyle(int styleId) {
        return self();
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return self();
    }

    public X setGravity(int gravity) {
        this.gravity = gravity;
        return self();
    }

    /** Pixels away from the top (or from the bottom with a bottom gravity). */
    public X setYOffset(int px) {
        yOffset = px;
        return self();
    }

    public X setWidth(int px) {
        width = px;
        return self();
    }

    /**
     * Adds the view to the activity's decor view, so it leaves with the activity. EasyWindow
     * instead adds it to a window of its own through the WindowManager.
     */
    public void show() {
        if (showing) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            params.bottomMargin = yOffset;
        } else {
            params.topMargin = yOffset;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(contentView, params);
        showing = true;
        if (duration > 0) {
            handler.postDelayed(cancelTask, duration);
        }
    }

    public void cancel() {
        handler.removeCallbacks(cancelTask);
        if (!showing) {
            return;
        }
        showing = false;
        ViewParent parent = contentView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contentView);
        }
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }
}
