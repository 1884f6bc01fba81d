// Stand-in for the map SDK (not served): a camera change, worked out against the current status and the view size.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    static final float MIN_ZOOM = 4;
    static final float MAX_ZOOM = 21;
    private static final double TILE_SIZE = 256;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapStatus status;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /** The status after this update; bounds are fitted (web Mercator) into width x height, or the view's size. */
    MapStatus applyTo(MapStatus current, int viewWidth, int viewHeight) {
        MapStatus next = current;
        if (status != null) {
            next = status.over(current);
        } else if (bounds != null) {
            int w = width > 0 ? width : viewWidth;
            int h = height > 0 ? height : viewHeight;
            double east = mercatorX(bounds.northeast.longitude);
            double west = mercatorX(bounds.southwest.longitude);
            double north = mercatorY(bounds.northeast.latitude);
            double south = mercatorY(bounds.southwest.latitude);
            double zoomX = east > west ? log2(w / (TILE_SIZE * (east - west))) : MAX_ZOOM;
            double zoomY = south > north ? log2(h / (TILE_SIZE * (south - north))) : MAX_ZOOM;
            LatLng centre = new LatLng(latitudeOf((north + south) / 2), (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            next = new MapStatus(centre, (float) Math.min(zoomX, zoomY), current.overlook);
        }
        return new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.overlook);
    }

    // 世界坐标（0..1），x 向东，y 向南
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
