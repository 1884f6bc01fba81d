/*
 * Receives the outcome of the ad SDK start call. Success is only logged, while failure is logged
 * and also sent to crash reporting.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.common.CrashReportUtils;

/**
 * 穿山甲广告 SDK 初始化结果回调。
 * <p>
 * 用于 {@code TTAdSdk.start}，成功时记录日志，失败时记录日志并上报异常。
 * </p>
 */
public final class AdSdkInitCallback implements TTAdSdk.Callback {

	@Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
	public final void success() {
		Log.e("k0", "广告SDK TTAdSdk.start 初始化成功");
	}

	@Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
	public final void fail(int code, String msg) {
		Log.e("k0", "广告SDK TTAdSdk.start 初始化失败" + code + "--" + msg);
		// The exception is created only to carry the code and message to the report. It is never
		// thrown.
		CrashReportUtils.postCaughtException(new Exception("广告SDK TTAdSdk.start 初始化失败" + code + "--" + msg));
	}
}
