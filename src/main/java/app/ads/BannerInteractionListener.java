/*
 * Reacts to events from one loaded banner ad. A show is reported under an event name built from
 * the placement, and a dismiss lets the splash host continue. Clicks are ignored, and render
 * results are only logged.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;

public final class BannerInteractionListener implements TTNativeExpressAd.AdInteractionListener {

	public final SplashHost callback;
	public final TTNativeExpressAd ad;
	public final String placement;

	public BannerInteractionListener(SplashHost callback, TTNativeExpressAd ad, String placement) {
		this.callback = callback;
		this.ad = ad;
		this.placement = placement;
	}

	@Override
	public final void onAdShow(View view, int type) {
		//有 ecpm 信息时一并上报
		if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
			AdManager.reportEcpmInfo("ST_AdSw_Banner_" + placement, ad.getMediationManager().getShowEcpm());
		} else {
			AdManager.reportSimpleEvent("ST_AdSw_Banner_" + placement);
		}
	}

	@Override
	public final void onAdDismiss() {
		if (callback != null) {
			callback.proceed();
		}
	}

	@Override
	public final void onAdClicked(View view, int type) {
	}

	@Override
	public final void onRenderSuccess(View view, float width, float height) {
		Log.e("k0", "广告SDK Banner广告渲染成功：");
	}

	@Override
	public final void onRenderFail(View view, String msg, int code) {
		Log.e("k0", "广告SDK Banner广告渲染失败：" + code + "--" + msg);
	}
}
