package androidx.constraintlayout.helper.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;

import app.ads.ToastHelper;

/**
 * The app's posted tasks, by kind: 2 shows a toast with the target view, 3 shows the target
 * ToastHelper's hint window, 19 ticks the VIP page's countdown.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Only one custom toast is up at a time.
                synchronized (ToastHelper.lock) {
                    if (ToastHelper.toast != null) {
                        ToastHelper.toast.cancel();
                    }
                    Toast toast = new Toast(ToastHelper.appContext);
                    toast.setView((View) target);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    ToastHelper.toast = toast;
                    toast.show();
                }
                return;
            case 3:
                ToastHelper helper = (ToastHelper) target;
                if (helper.mEasyWindow != null) {
                    helper.mEasyWindow.show();
                }
                return;
            case 19:
                ((VipPayActivity) target).updateCountdown();
                return;
            default:
        }
    }
}
