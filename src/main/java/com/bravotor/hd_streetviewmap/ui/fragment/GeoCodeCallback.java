/*
 * Handles a reverse-geocoding reply. When the reply carries a city, it copies the requested
 * latitude and longitude text into the fragment's lastLocation array, stores the city name, and
 * sets lastLatLng from the location in the reply. A reply with no data, no address component or no
 * city changes nothing.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.bravotor.hd_streetviewmap.http.BaiduMapReGeoApi;
import com.bravotor.hd_streetviewmap.http.BaseRespVO;

public final class GeoCodeCallback implements ResponseCallback {
    public final MapFragment fragment;
    public final String latitudeText;
    public final String longitudeText;

    public GeoCodeCallback(MapFragment fragment, String latitudeText, String longitudeText) {
        this.fragment = fragment;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
    }

    @Override
    public final void onResponse(BaseRespVO baseRespVO) {
        if (baseRespVO.getData() != null && ((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getAddressComponent() != null && ((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getAddressComponent().getCity() != null) {
            MapFragment mapFragment = this.fragment;
            // lastLocation is written in place, index 0 for latitude and index 1 for longitude, so
            // the array must already have at least two slots.
            String[] location = mapFragment.lastLocation;
            location[0] = this.latitudeText;
            location[1] = this.longitudeText;
            mapFragment.cityName = ((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getAddressComponent().getCity();
            // lastLatLng comes from the location the geocoder returned, not from the request
            // strings. RoutePlanCallback later uses it as the route's start point.
            this.fragment.lastLatLng = new LatLng(((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getLocation().getLat(), ((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getLocation().getLng());
            Log.d("TAG_GET_GEO", "城市：" + this.fragment.cityName);
        }
    }
}
