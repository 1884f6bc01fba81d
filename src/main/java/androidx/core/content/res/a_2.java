package androidx.core.content.res;

import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;

/**
 * The app's tasks posted with a position, by kind: 2 scrolls the VIP page's item list to the
 * selected item.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public a_2(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((VipPayActivity) target).binding.rcvVipItemList.smoothScrollToPosition(position);
                return;
            default:
        }
    }
}
