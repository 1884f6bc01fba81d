/*
 * Handles one shown reward video. On show, it reports an event named from the placement, with eCPM
 * when available, and asks the manager for the VIP hint. On close, it counts the show in both stat
 * objects, stamps the show time, schedules message 0 on the manager's main handler after 800 ms,
 * dismisses the VIP window and lets the host proceed. On a video error, it instead resets the
 * showing flag and event id, dismisses the window and lets the host proceed. The other callbacks
 * only log.
 */
package app.ads;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

/**
 * 激励视频的展示交互回调：上报展示事件、更新展示统计，并在关闭或出错时通知宿主继续。
 */
public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
	public final SplashHost callback;
	public final String placement;
	public final BaseActivity activity;
	public final TTRewardVideoAd ad;
	public final AdCounter loadStats;
	public final AdRecord showStats;
	public final AdManager adManager;

	public RewardInteractionListener(AdManager adManager, TTRewardVideoAd ad, String placement
			, BaseActivity activity, SplashHost callback, AdCounter loadStats, AdRecord showStats) {
		this.adManager = adManager;
		this.ad = ad;
		this.placement = placement;
		this.activity = activity;
		this.callback = callback;
		this.loadStats = loadStats;
		this.showStats = showStats;
	}

	@Override
	public final void onAdShow() {
		Log.e("k0", "激励广告 onAdShow");
		//有 ecpm 信息时一并上报
		if (ad.getMediationManager() != null && ad.getMediationManager().getShowEcpm() != null) {
			AdManager.reportEcpmInfo("ST_AdSw_Reward_" + placement, ad.getMediationManager().getShowEcpm());
		} else {
			AdManager.reportSimpleEvent("ST_AdSw_Reward_" + placement);
		}

		final SplashHost host = this.callback;
		// The host may be null; it is passed to the manager unchanged.
		adManager.showVipHint(activity, R.layout.base_dialog_open_vip_hint, host);
	}

	@Override
	public final void onAdVideoBarClick() {
		Log.e("k0", "激励广告 onAdVideoBarClick");
	}

	@Override
	public final void onAdClose() {
		Log.e("k0", "激励广告 onAdClose");
		// The counts change only on close, so a video that ends in onVideoError is not counted.
		loadStats.showTimes++;
		//更新广告展示记录
		showStats.showCount++;
		showStats.lastShowTime = System.currentTimeMillis();
		adManager.mainHandler.sendEmptyMessageDelayed(0, 800L);
		adManager.dismissVipWindow();
		final SplashHost host = this.callback;
		if (host != null) {
			host.proceed();
		}
	}

	@Override
	public final void onVideoComplete() {
		//播放完毕
		Log.e("k0", "激励广告 onVideoComplete");
	}

	@Override
	public final void onVideoError() {
		Log.e("k0", "激励广告 onVideoError");
		//重置广告展示标记
		adManager.adShowing.set(false);
		adManager.lastShowAdEventId = "";
		adManager.dismissVipWindow();
		if (callback != null) {
			callback.proceed();
		}
	}

	@Override
	public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
		Log.e("k0", "激励广告 onRewardVerify rewardVerify=" + rewardVerify + "，rewardAmount=" + rewardAmount + "，rewardName=" + rewardName + "，errorCode=" + errorCode + "，errorMsg=" + errorMsg);
	}

	@Override
	public final void onSkippedVideo() {
		//广告跳过时触发
		Log.e("k0", "激励广告 onSkippedVideo");
	}

	@Override
	public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle rewardBundle) {
		Log.e("k0", "激励广告 onRewardArrived isRewardValid=" + isRewardValid + "，rewardType=" + rewardType);
	}
}
