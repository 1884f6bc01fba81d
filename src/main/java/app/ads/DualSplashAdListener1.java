/*
 * Handles display events for the first of the two splash ads. When the ad shows, it reports an
 * eCPM or a plain event and sets splashState1 to 3. When the ad closes, it counts the display,
 * stores the ad in firstSplashAd and sets splashState1 to -9. Both paths write to the AdManager
 * reached through the loader and then call AdManager.dispatchDualSplash with the loader's
 * activity, counter, container and host page. The manager therefore decides its next step from the
 * updated state. DualSplashLoadListener1 attaches an instance of this class once rendering
 * succeeds.
 */
package app.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import app.adconfig.AdCounter;
import app.adconfig.AdRecord;

/**
 * 双开屏广告1显示的监听器。
 */
public final class DualSplashAdListener1 implements CSJSplashAd.SplashAdListener {
    /**
     * Shared context: every callback reads the manager, counters, view container and eventId
     * through this loader.
     */
    public final DualSplashLoadListener1 loader;
    /**
     * The ad this listener was attached to; onSplashAdShow reads the mediation eCPM from this
     * field, not from the callback argument.
     */
    public final CSJSplashAd splashAd;

    public DualSplashAdListener1(DualSplashLoadListener1 loadCallback, CSJSplashAd ad) {
        this.loader = loadCallback;
        this.splashAd = ad;
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeSource) {
        // closeSource 1 to 3 only chooses the log text; any other value logs nothing but still
        // runs the bookkeeping below.
        if (closeSource == 1) {
            Log.e("k0","广告SDK 双开屏广告1点击跳过");
        } else if (closeSource == 2) {
            Log.e("k0","广告SDK 双开屏广告1点击倒计时结束");
        } else if (closeSource == 3) {
            Log.e("k0","广告SDK 双开屏广告1点击跳转");
        }
        // Counter and record are optional and null ones are skipped, so a close still updates the
        // state and dispatches.
        AdCounter c = loader.counter;
        if (c != null) {
            c.showTimes++;
        }
        AdRecord r = loader.stat;
        if (r != null) {
            r.showCount++;
            r.lastShowTime = System.currentTimeMillis();
        }
        // The ad and the state are written before dispatch because dispatchDualSplash runs right
        // after on the same manager.
        loader.manager.firstSplashAd = ad;
        loader.manager.splashState1 = -9;
        AdManager.dispatchDualSplash(loader.manager,
                loader.activity, loader.counter, loader.container,
                loader.hostPage);
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.e("k0","广告SDK 双开屏广告1广告点击");
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // With no mediation manager or no show eCPM, only the event name is reported; for example,
        // eventId "a" gives ST_AdSw_MuSp1_a.
        if (splashAd.getMediationManager() != null && splashAd.getMediationManager().getShowEcpm() != null) {
            AdManager.reportEcpmInfo("ST_AdSw_MuSp1_" + loader.eventId, splashAd.getMediationManager().getShowEcpm());
        } else {
            AdManager.reportSimpleEvent("ST_AdSw_MuSp1_" + loader.eventId);
        }
        Log.e("k0","广告SDK 双开屏广告1展示");
        loader.manager.splashState1 = 3;
        AdManager.dispatchDualSplash(loader.manager,
                loader.activity, loader.counter, loader.container,
                loader.hostPage);
    }
}
