/*
 * Runs on the UI thread after a splash load listener posts it to its container when a splash ad
 * fails. It closes the manager's VIP window through the owning listener, then removes every child
 * of the container if there is one. The listener posts variant 0 for a load failure and 1 for a
 * render failure, and both take the same steps.
 */
package app.ads;

import android.view.ViewGroup;

public final class ClearViewTask implements Runnable {
    public final int variant;
    public final SplashLoadListener owner;
    public final ViewGroup container;

    public ClearViewTask(SplashLoadListener owner, ViewGroup container, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0: {
                this.owner.manager.dismissVipWindow();
                if (this.container != null) {
                    this.container.removeAllViews();
                }
                return;
            }
            default: {
                this.owner.manager.dismissVipWindow();
                if (this.container != null) {
                    this.container.removeAllViews();
                }
                return;
            }
        }
    }
}
