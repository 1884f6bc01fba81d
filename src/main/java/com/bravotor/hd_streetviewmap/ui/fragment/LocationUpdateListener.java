/*
 * Receives platform location updates for a MapFragment and stores each fix in myLocation. When a
 * relocation is pending, it also posts message 3001 with arg1 = 1 to the fragment's main handler.
 * The status and provider callbacks do nothing.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

public final class LocationUpdateListener implements LocationListener {
    public final MapFragment fragment;

    public LocationUpdateListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String str) {
    }

    @Override
    public void onProviderDisabled(String str) {
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("MapFragment", " 更新定位 mLocationClient 已经改变");
        // The fix is stored even when no relocation is pending, so later readers always see the
        // newest location.
        fragment.myLocation = location;
        if (fragment.relocatePending && fragment.mainHandler != null) {
            // Queued 3001 messages are removed first, so a burst of fixes leaves only this latest
            // message in the queue.
            fragment.mainHandler.removeMessages(3001);
            Message message = new Message();
            message.what = 3001;
            message.arg1 = 1;
            fragment.mainHandler.sendMessage(message);
        }
    }
}
