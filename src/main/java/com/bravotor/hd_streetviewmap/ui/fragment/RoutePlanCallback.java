/*
 * Turns a reverse-geocode reply into a route search from the fragment's lastLatLng to the location
 * in the reply. The search drives when the straight-line gap exceeds 100 km and walks otherwise. A
 * reply with no data, no address component or no city starts no search. Results come back through
 * the route search's result listener.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bravotor.hd_streetviewmap.http.BaiduMapReGeoApi;
import com.bravotor.hd_streetviewmap.http.BaseRespVO;

public final class RoutePlanCallback implements ResponseCallback {
    public final MapFragment fragment;

    public RoutePlanCallback(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(BaseRespVO baseRespVO) {
        if (baseRespVO.getData() != null) {
            if (((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getAddressComponent() != null) {
                if (((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getAddressComponent().getCity() == null) {
                    return;
                }
                MapFragment mapFragment = this.fragment;
                // The start point is lastLatLng, which GeoCodeCallback fills from an earlier
                // geocode reply, so that reply must already have arrived.
                PlanNode startNode = PlanNode.withLocation(mapFragment.lastLatLng);

                com.baidu.mapapi.model.LatLng endLatLng = new com.baidu.mapapi.model.LatLng(
                        ((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getLocation().getLat(),
                        ((BaiduMapReGeoApi.BaiduMapReGeoRespVO) baseRespVO.getData()).getLocation().getLng());
                PlanNode endNode = PlanNode.withLocation(endLatLng);

                // DistanceUtil measures in metres, so 100000.0 is 100 km. A 150 km gap therefore
                // searches by car, and a 2 km gap searches on foot.
                if (DistanceUtil.getDistance(mapFragment.lastLatLng, endLatLng) > 100000.0d) {
                    fragment.routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
                } else {
                    fragment.routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));

                }
            }
        }
    }
}
