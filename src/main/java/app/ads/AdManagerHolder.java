package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravotor.hd_streetviewmap.ui.activity.SplashActivity;
import com.bravotor.hd_streetviewmap.ui.activity.SplashHost;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * A single shared AdManager, created when this class is first loaded.
 */
public abstract class AdManagerHolder {
    public static final AdManager manager = new AdManager();

    /**
     * The cold-start splash ad in adBox. Every end of the ad flow, shown or rejected, goes on
     * through the SplashHost to the splash's startSplash.
     */
    public static void showSplashAd(SplashActivity activity, FrameLayout adBox) {
        manager.showAd("zs_ad_key_1", new AdBoxHost(activity, adBox), new SplashHost(activity));
    }

    /**
     * A banner ad in adBox; the page does not wait for it.
     */
    public static void showBannerAd(BaseActivity activity, ViewGroup adBox) {
        manager.showAd("zs_ad_key_5", new AdBoxHost(activity, adBox), null);
    }
}
