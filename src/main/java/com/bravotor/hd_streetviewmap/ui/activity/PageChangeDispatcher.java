/*
 * One object serves as an ad host or as a banner page listener. Mode says what target holds: a
 * TabController in mode 0, a VR720WebViewActivity in mode 1, otherwise a VRWebViewActivity. The
 * listener role expects a VipPayActivity.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.ViewGroup;

import com.bravotor.lib_base.base.BaseActivity;
import com.youth.banner.listener.OnPageChangeListener;

import app.ads.AdContainerHost;

public final class PageChangeDispatcher implements AdContainerHost, OnPageChangeListener {

    public final int mode;

    public final Object target;

    public PageChangeDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // app.ads.AdContainerHost
    public ViewGroup getContainer() {
        // No mode supplies a container, so callers always receive null here.
        switch (this.mode) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override // app.ads.AdContainerHost
    public BaseActivity getActivity() {
        // Target is cast according to mode; a target of any other type throws ClassCastException,
        // so the object and mode passed to the constructor must match.
        switch (this.mode) {
            case 0:
                return ((TabController) this.target).activity;
            case 1:
                return (VR720WebViewActivity) this.target;
            default:
                return (VRWebViewActivity) this.target;
        }
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Casts target to VipPayActivity whatever the mode and forwards the selected banner position
     * to its dot indicator.
     */
    @Override // com.youth.banner.listener.OnPageChangeListener
    public void onPageSelected(int position) {
        ((VipPayActivity) this.target).updateDotIndicator(position);
    }
}
