/*
 * Listens to a native ad's interaction and video events. Clicks and exposures are forwarded as
 * calls to the wrapper's mGMAd with fixed codes. Several video events are only logged against the
 * wrapper's nativeAd, and errors, status changes, completion, pause and resume are ignored.
 */
package app.tasks;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdEventForwarder implements NativeADEventListener, NativeADMediaListener {
    public final NativeAdWrapper adHolder;

    @Override
    public final void onADClicked() {
        // mGMAd may be unset, so a click is dropped rather than forwarded when it is null; clicks
        // use code 1009.
        Caller mGMAd = this.adHolder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADExposed() {
        // Exposure uses code 1008 and the same null guard as clicks.
        Caller mGMAd = this.adHolder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onVideoClicked() {
        // Video callbacks only write log lines tagged with the native ad; none of them reaches
        // mGMAd.
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoClicked");
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onVideoError(AdError error) {
    }

    @Override
    public final void onVideoInit() {
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoInit: ");
    }

    @Override
    public final void onVideoLoaded(int i) {
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoLoaded: ");
    }

    @Override
    public final void onVideoLoading() {
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoLoading: ");
    }

    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoReady() {
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoReady");
    }

    @Override
    public final void onVideoResume() {
    }

    @Override
    public final void onVideoStart() {
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoStart");
    }

    @Override
    public final void onVideoStop() {
        MediationApiLog.i(this.adHolder.nativeAd, "onVideoStop");
    }
    public NativeAdEventForwarder(NativeAdWrapper nativeAdWrapper) {
        this.adHolder = nativeAdWrapper;
    }
}
