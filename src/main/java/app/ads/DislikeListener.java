/*
 * Dislike callback for an express ad. Choosing any reason hands the container to the manager's
 * destroy routine, whatever position or value was picked. Showing or cancelling the dialog does
 * nothing.
 */
package app.ads;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeListener implements TTAdDislike.DislikeInteractionCallback {

	public final AdManager adManager;
	public final ViewGroup container;

	public DislikeListener(AdManager adManager, ViewGroup container) {
		this.adManager = adManager;
		this.container = container;
	}

	@Override
	public final void onShow() {
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onSelected(int position, String value, boolean enforce) {
		//用户选择不喜欢原因后，移除广告展示
		AdManager.destroyExpressAds(container);
	}
}
