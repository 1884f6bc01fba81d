// Stand-in for the GDT ad SDK (com.qq.e, not served): an interstitial ad.
package com.qq.e.ads.interstitial2;

import android.util.Log;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public void destroy() {
        destroyed = true;
    }

    public void sendWinNotification(int price) {
        // Only logs; the GDT SDK reports the bidding win.
        Log.i("UnifiedInterstitialAD", "win notification, price " + price);
    }
}
