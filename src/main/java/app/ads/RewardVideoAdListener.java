/*
 * Load callback for a reward video. Once the material is cached, the ad is stored on the manager
 * and given a show listener that carries the same stats, host and code id. It is then shown at
 * once on the activity. A load error goes to the manager's slot error handling, clears the showing
 * flag and event id, and lets the host proceed.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

/**
 * 激励视频广告加载回调。
 * <ul>
 *     <li>{@code onRewardVideoCached} 素材缓存完成后立即展示广告；</li>
 *     <li>{@code onError} 加载失败时记录错误、重置展示标记并通知宿主继续。</li>
 * </ul>
 */
public final class RewardVideoAdListener implements TTAdNative.RewardVideoAdListener {

	public final AdCounter loadStats;
	public final AdRecord showStats;
	public final AdManager adManager;
	public final String slotId;
	public final SplashHost callback;
	public final BaseActivity activity;
	public final String codeId;

	public RewardVideoAdListener(AdCounter loadStats, AdRecord showStats, AdManager adManager, SplashHost callback
			, BaseActivity activity, String slotId, String codeId) {
		this.adManager = adManager;
		this.slotId = slotId;
		this.callback = callback;
		this.activity = activity;
		this.codeId = codeId;
		this.loadStats = loadStats;
		this.showStats = showStats;
	}

	@Override
	public final void onRewardVideoCached() {
		Log.e("k0", "激励广告 onRewardVideoCached1 ");
	}

	@Override
	public final void onRewardVideoCached(final TTRewardVideoAd ad) {
		Log.e("k0", "激励广告 onRewardVideoCached2 ");
		// 素材缓存完成，立即展示

		if (activity == null) {
			return;
		}

		if (ad != null) {
			adManager.rewardVideoAd = ad;
			// codeId, not slotId, becomes the placement used in the show event names.
			ad.setRewardAdInteractionListener(new RewardInteractionListener(adManager, ad, codeId
					, activity, callback, loadStats, showStats));
			ad.showRewardVideoAd(activity);
		}

	}

	@Override
	public final void onError(int code, String message) {
		Log.e("k0", "激励广告 onRewardArrived code=" + code + "，msg=" + message);
		final String slot = this.slotId;
		final AdManager manager = adManager;
		AdManager.onSlotError(manager, slot, code);
		//重置广告展示标记
		manager.adShowing.set(false);
		manager.lastShowAdEventId = "";
		final SplashHost host = this.callback;
		if (host != null) {
			host.proceed();
		}
	}

	@Override
	public final void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
		Log.e("k0", "激励广告 onRewardVideoAdLoad ");
	}
}
