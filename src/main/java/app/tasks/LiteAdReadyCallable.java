/*
 * Reports, as a mediation ready status, whether the interstitial wrapper's ad exists and is still
 * valid, checked through its base ad type.
 */
package app.tasks;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class LiteAdReadyCallable implements Callable {
    public final InterstitialAdWrapper owner;
    @Override
    public final Object call() {
        InterstitialAdWrapper wrapper = owner;
        LiteAbstractAD liteAbstractAD = wrapper.ad;
        // An ad that is present but no longer valid counts as not ready, the same as a null ad.
        if (wrapper.ad != null && !liteAbstractAD.isValid()) {
            liteAbstractAD = null;
        }
        return liteAbstractAD != null ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
    public LiteAdReadyCallable(InterstitialAdWrapper wrapper) {
        this.owner = wrapper;
    }
}
