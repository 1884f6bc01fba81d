/*
 * Handles the result of a banner load. An error goes to the manager's slot error handling and then
 * lets the host proceed; an empty result also lets the host proceed. On success only the first ad
 * is used. It gets an interaction listener and a dislike callback that clears the container, and
 * its view replaces whatever the container held.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;

import java.util.List;

/**
 * 模板 Banner 广告加载回调
 */
public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

	public final SplashHost callback;
	public final BaseActivity activity;
	public final ViewGroup container;
	public final String codeId;
	public final String slotId;
	public final AdManager adManager;

	public BannerLoadListener(AdManager adManager, String slotId, SplashHost callback
			, BaseActivity activity, ViewGroup container, String codeId) {
		this.adManager = adManager;
		this.slotId = slotId;
		this.callback = callback;
		this.activity = activity;
		this.container = container;
		this.codeId = codeId;
	}

	@Override
	public final void onError(int code, String message) {
		Log.e("k0", "广告SDK Banner广告加载失败：" + code + "--" + message);
		AdManager.onSlotError(adManager, slotId, code);
		if (callback != null) {
			callback.proceed();
		}
	}

	@Override
	public final void onNativeExpressAdLoad(List <TTNativeExpressAd> list) {
		// A null or empty list is treated as a failure. Unlike onError, it is not passed to slot
		// error handling.
		if (list == null || list.isEmpty()) {
			Log.e("k0", "广告SDK Banner广告加载失败：list is empty");
			if (callback != null) {
				callback.proceed();
			}
			return;
		}

		Log.e("k0", "广告SDK Banner广告加载成功：list size " + list.size());
		// Any further ads in the list are ignored.
		final TTNativeExpressAd ttNativeExpressAd = list.get(0);
		ttNativeExpressAd.setExpressInteractionListener(new BannerInteractionListener(callback, ttNativeExpressAd, codeId));
		ttNativeExpressAd.setDislikeCallback(activity, new DislikeListener(adManager, container));
		ttNativeExpressAd.uploadDislikeEvent("mediation_dislike_event");
		//拿到广告视图
		final View view = ttNativeExpressAd.getExpressAdView();
		// If the view or the container is missing, the listeners stay attached but nothing is
		// shown.
		if (view != null && container != null) {
			container.removeAllViews();
			//在视图上保存广告对象，以便之后释放
			view.setTag(69985538, ttNativeExpressAd);
			container.addView(view);
		}
	}
}
