/*
 * run dispatches on kind and casts target to the type that kind expects; a mismatch throws
 * ClassCastException when the task runs.
 */
package app.tasks;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;

/**
 * The app's tasks posted with a position, by kind: 2 scrolls the VIP page's item list to the
 * selected item.
 */
public final class PositionPostedTask implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public PositionPostedTask(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // target must be a VipPayActivity whose binding is already set; the scroll is
            // animated.
            case 2:
                ((VipPayActivity) target).binding.rcvVipItemList.smoothScrollToPosition(position);
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
