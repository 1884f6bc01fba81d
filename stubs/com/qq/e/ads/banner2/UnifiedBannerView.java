// Stand-in for the GDT ad SDK (com.qq.e, not served): a banner view that stays usable until destroyed.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private boolean destroyed;

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void sendWinNotification(int price) {
        // Only logs the price; GDT's banner reports the bidding win to its ad server.
        Log.i("UnifiedBannerView", "win notification, price " + price);
    }
}
