/*
 * Shows two kinds of hint: a permission hint in an EasyWindow, and a toast layout built in code.
 * Both hand the final step to the instance handler as a PostedTask, so that handler must be set
 * before either is used. The permission window is kept in mEasyWindow, and each new hint or
 * dismiss cancels the previous one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;
import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.R;
import app.tasks.PostedTask;

public final class ToastHelper {
    public static Toast toast;
    public static final Object lock = new Object();
    public Handler handler;
    public static Context appContext;
    public EasyWindow mEasyWindow;

    /**
     * Does nothing when no window is open, and clears the field so the window and its activity are
     * no longer referenced here.
     */
    public void dismiss() {
        if (mEasyWindow != null) mEasyWindow.cancel();
        mEasyWindow = null;
    }

    public void showPermissionHint(Activity act, String content, String describe) {
        if (mEasyWindow != null) mEasyWindow.cancel();
        // 7200000 ms is two hours, so the window normally ends through dismiss or the next hint's
        // cancel rather than by timing out.
        mEasyWindow = new EasyWindow<>(act).setDuration(7200000).setContentView(new CustomToastStyle(R.layout.base_toast_hint_permissions).createView(act))
                .setAnimStyle(android.R.style.Animation_Translucent).setText(R.id.tvToastTitle, content).setText(R.id.tvToastContent, describe)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setWidth((int) act.getResources().getDimension(R.dimen.dp_265)).setYOffset((int) act.getResources().getDimension(R.dimen.dp_128));
        // The window is only built here; the PostedTask given this helper and variant 3 runs 100
        // ms later on the handler.
        handler.postDelayed(new PostedTask(this, 3), 100L);
    }

    /**
     * Builds a custom toast view. appContext and AppSingletons.toastHelper, including its
     * handler, must be set before calling this.
     */
    public static void showToast(String info) {
        ToastHelper helper = AppSingletons.toastHelper;
        FrameLayout layout = new FrameLayout(appContext);

        LinearLayout linearLayout = new LinearLayout(appContext);
        layout.addView(linearLayout);

        // addView gave the child its parent's default layout params, so this read is non-null and
        // of FrameLayout type; read before addView, it would return null.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        // Width steps with text length: more than 10 characters picks dp_280, 7 to 10 picks
        // dp_210, and 6 or fewer, or null, picks dp_144; "Saved!" has 6 characters and gets
        // dp_144.
        if (info != null && info.length() > 10) {
            params.width = (int) appContext.getResources().getDimension(R.dimen.dp_280);
        } else if (info != null && info.length() > 6) {
            params.width = (int) appContext.getResources().getDimension(R.dimen.dp_210);
        } else {
            params.width = (int) appContext.getResources().getDimension(R.dimen.dp_144);
        }
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        linearLayout.setLayoutParams(params);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#E6081932"));
        gradientDrawable.setCornerRadius(appContext.getResources().getDimension(R.dimen.dp_8));
        linearLayout.setBackground(gradientDrawable);

        // getDimension returns pixels as a float, truncated here; dp_32 goes to the left and right
        // padding and dp_20 to the top and bottom.
        int w = (int) appContext.getResources().getDimension(R.dimen.dp_32);
        int h = (int) appContext.getResources().getDimension(R.dimen.dp_20);
        linearLayout.setPadding(w, h, w, h);

//---------------------------------------------------------------------------------------------------------------------------------------------------图标
        ImageView imageView = new ImageView(appContext);
        linearLayout.addView(imageView);

        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        p2.width = (int) appContext.getResources().getDimension(R.dimen.dp_36);
        p2.height = (int) appContext.getResources().getDimension(R.dimen.dp_36);
        p2.bottomMargin = 0;
        // The icon slot is added but set to GONE, so it takes no space and only the text shows.
        imageView.setVisibility(View.GONE);
        imageView.setLayoutParams(p2);

//-------------------------------------------------------------------------------------------------------------------------------------------------内容
        TextView textView = new TextView(appContext);
        linearLayout.addView(textView);

        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) textView.getLayoutParams();
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(p);

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setText(TextUtils.isEmpty(info) ? "" : info);
        // COMPLEX_UNIT_PX is used because getDimension already scaled the value to pixels; an SP
        // unit would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appContext.getResources().getDimension(R.dimen.sp_14));
        // Building ends here; the layout goes to PostedTask variant 2 and runs through the
        // handler, so any display happens on that handler's thread.
        helper.handler.post(new PostedTask(layout, 2));
    }
}
