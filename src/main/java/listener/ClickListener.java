package listener;

import android.view.View;

/**
 * Click hooks of the base screens and dialogs. onClick is left empty by the screens; the views
 * registered through setClickViews report to onSingleClick, at most once per 500 ms each.
 */
public interface ClickListener extends View.OnClickListener {

    void onSingleClick(View v);

    /**
     * Wraps each view in a debouncing click listener that calls onSingleClick.
     */
    default void setClickViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new SingleClickListener(this));
            }
        }
    }
}
