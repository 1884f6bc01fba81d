/*
 * Reports, as a mediation ready status, whether the wrapper's banner view exists and is still
 * valid.
 */
package app.tasks;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerReadyCallable implements Callable {
    public final BannerAdWrapper owner;
    @Override
    public final Object call() {
        BannerAdWrapper wrapper = owner;
        UnifiedBannerView bannerView = wrapper.bannerView;
        // A view that is present but invalid is treated like a missing one, so both give
        // not-ready; only a non-null, valid view gives ready.
        if (wrapper.bannerView != null && !bannerView.isValid()) {
            bannerView = null;
        }
        return bannerView != null ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
    public BannerReadyCallable(BannerAdWrapper bannerAdWrapper) {
        this.owner = bannerAdWrapper;
    }
}
