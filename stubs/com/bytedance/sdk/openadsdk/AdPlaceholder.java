// Stand-in for the Pangle ad SDK (not served): the placeholder view every stand-in ad shows.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class AdPlaceholder {
    private AdPlaceholder() {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** One solid block with the word 广告 on it. */
    static TextView create(Context context, float textSizeSp) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x3A, 0x6E, 0xA5));
        return view;
    }

    /** Covers the activity until tapped; onShow runs once it is up, onTap after it is gone. */
    static void showOver(Activity activity, Runnable onShow, Runnable onTap) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = create(activity, 32);
        view.setOnClickListener(v -> {
            decor.removeView(v);
            onTap.run();
        });
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(onShow);
    }
}
