/*
 * Runs one interstitial action picked by the action code: 0 destroys and clears the wrapper's ad,
 * and any other code sends a win notification with the CPM.
 */
package app.tasks;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialActionTask implements Runnable {

    public final int action;

    public final InterstitialAdWrapper owner;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                UnifiedInterstitialAD unifiedInterstitialAD = owner.ad;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.destroy();
                    // Clearing the field after destroy turns a repeated action 0 into a no-op and
                    // makes the ready check report not-ready.
                    owner.ad = null;
                    return;
                }
                return;
            default:
                InterstitialAdWrapper wrapper = this.owner;
                wrapper.ad.sendWinNotification((int) wrapper.getCpm());
                return;
        }
    }
    public InterstitialActionTask(InterstitialAdWrapper wrapper, int action) {
        this.action = action;

        this.owner = wrapper;
    }
}
