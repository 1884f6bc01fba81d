/*
 * Runs one banner action picked by the action code: 0 destroys the wrapper's view if one exists,
 * and any other code sends a win notification.
 */
package app.tasks;

import com.qq.e.ads.banner2.UnifiedBannerView;

public final class BannerActionTask implements Runnable {

    public final int action;

    public final BannerAdWrapper owner;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                UnifiedBannerView bannerView = owner.bannerView;
                if (bannerView != null) {
                    bannerView.destroy();
                }
                return;
            }
            default: {
                BannerAdWrapper wrapper = owner;
                // The CPM is cast to int, which drops the fraction, so a CPM of 12.9 is sent as
                // 12.
                wrapper.bannerView.sendWinNotification((int) owner.getCpm());
                return;
            }
        }
    }
    public BannerActionTask(BannerAdWrapper wrapper, int action) {
        this.action = action;
        this.owner = wrapper;
    }
}
