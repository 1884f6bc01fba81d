/*
 * Runnable that requests one splash ad. It builds an ad slot whose image size and express view
 * size both use the given width and height. The result goes to a fallback listener that wraps the
 * given splash listener and also receives the manager, activity, code id and size.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * 开屏广告加载任务，按给定的广告位 Id 与尺寸构建 {@link AdSlot}，
 * 并通过 {@link TTAdNative#loadSplashAd} 发起请求（超时 3500 毫秒）。
 */
public final class SplashLoadTask implements Runnable {

	public final DualSplashLoadListener2 splashListener;
	public final BaseActivity activity;
	public final AdManager adManager;
	public final TTAdNative adNative;
	public final String codeId;
	public final int width;
	public final int height;

	public SplashLoadTask(AdManager adManager, TTAdNative adNative, String codeId, int width, int height, DualSplashLoadListener2 splashListener, BaseActivity activity) {
		this.adManager = adManager;
		this.adNative = adNative;
		this.codeId = codeId;
		this.width = width;
		this.height = height;
		this.splashListener = splashListener;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Nothing is loaded until run is called, so the caller decides the thread and the timing.
		adNative.loadSplashAd(new AdSlot.Builder()
				.setCodeId(codeId)
				.setImageAcceptedSize(width, height)
				.setExpressViewAcceptedSize(width, height)
				.build(), new DualSplashFallbackListener2(adManager, splashListener, activity, codeId, width, height), 3500);
	}
}
