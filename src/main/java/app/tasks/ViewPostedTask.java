/*
 * Runs one of three fixed UI actions, chosen by kind. The target and the view are stored untyped
 * and are cast only inside run, so the constructor accepts any pair and a wrong pair fails only
 * when the task runs.
 */
package app.tasks;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.ads.SplashAdHandler;

import com.bravotor.lib_base.component.KeyboardWatcher;

/**
 * The app's tasks posted to a view, by kind: 4 and 5 clear the splash container once a dual
 * splash (target AdManager) or a single splash (target SplashAdHandler) has ended; 12 shows a
 * KeyboardWatcher's popup over the decor view.
 */
public final class ViewPostedTask implements Runnable {
    public final Object target;
    public final View view;
    public final int kind;

    public ViewPostedTask(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each case casts target and view for its own kind, so a mismatched pair throws
        // ClassCastException; any kind other than 4, 5 or 12 does nothing.
        switch (kind) {
            // Kinds 4 and 5 differ only in how dismissVipWindow is reached: directly on target, or
            // through its adHost field.
            case 4:
                ((AdManager) target).dismissVipWindow();
                ((ViewGroup) view).removeAllViews();
                return;
            case 5:
                ((SplashAdHandler) target).adHost.dismissVipWindow();
                ((ViewGroup) view).removeAllViews();
                return;
            case 12:
                ((KeyboardWatcher) target).showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
                return;
            default:
        }
    }
}
