// Stand-in for the location SDK (not served): reports the device's last known GPS / network fix (Android's LocationManager) to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable locateTask = this::locate;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** Needs the privacy consent first, like the SDK it stands in for. */
    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy not agreed: call LocationClient.setAgreePrivacy(true) first");
        }
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts locating: a fix now, then one per scan span when it is 1000 ms or more. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locateTask);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    private void locate() {
        if (!started) {
            return;
        }
        BDLocation location = lastKnownFix();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (option.scanSpan >= 1000) {
            mainHandler.removeCallbacks(locateTask);
            mainHandler.postDelayed(locateTask, option.scanSpan);
        }
    }

    /** The newest last known fix of the GPS (when satellites are on) and network providers. */
    private BDLocation lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // GPS is read only after setOpenGnss(true), and neither provider is asked for a
                // fresh fix, so with nothing stored every callback carries TypeCriteriaException
                // at 0, 0.
                if (provider.equals(LocationManager.GPS_PROVIDER) && !option.openGnss) {
                    continue;
                }
                try {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                        newest = fix;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // 无定位权限或无此提供者
                }
            }
        }
        String coorType = CoordinateTransform.typeOf(option.coorType);
        if (newest == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0);
        }
        double[] latLng = CoordinateTransform.fromWgs84(newest.getLatitude(), newest.getLongitude(), coorType);
        int type = LocationManager.GPS_PROVIDER.equals(newest.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, latLng[0], latLng[1], newest.getAccuracy());
    }
}
