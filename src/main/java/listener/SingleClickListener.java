package listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onSingleClick unless the same view was clicked less than 500 ms before.
 */
public final class SingleClickListener implements View.OnClickListener {
    public static final long INTERVAL = 500L;

    public final ClickListener target;
    // Starts one interval back, so the first click always passes.
    private long lastClickTime = -INTERVAL;

    public SingleClickListener(ClickListener target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return;
        }
        lastClickTime = now;
        target.onSingleClick(v);
    }
}
