/*
 * Handles a tap on the ad toast window. It closes the window and clears the manager's showing flag
 * and last event id. It then either hands off to the splash host's activity or, when there is no
 * host, opens the manager's target class.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;

public final class AdToastClickListener implements EasyWindow.OnClickListener {

	public final SplashHost callback;
	public final BaseActivity activity;
	public final AdManager adManager;

	public AdToastClickListener(AdManager adManager, SplashHost callback, BaseActivity activity) {
		this.adManager = adManager;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public final void onClick(final EasyWindow<?> easyWindow, View view) {
		Log.e("k0", "点击了悬浮窗内按钮");
		//取消Toast悬浮窗
		easyWindow.cancel();
		//重置广告展示标记
		adManager.adShowing.set(false);
		adManager.lastShowAdEventId = "";
		final SplashHost host = this.callback;
		// With no host and no target class, the tap only closes the window and resets the state.
		if (host != null) {
			host.activity.onAdToastClick();
		} else {
			final Class targetClass = adManager.targetClass;
			if (targetClass != null) {
				final Intent intent = new Intent(activity, targetClass);
				//标记来源页面
				intent.putExtra("srcPage", "AdToast");
				activity.startActivity(intent);
			}
		}
	}
}
