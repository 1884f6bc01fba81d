package geo;

/**
 * Map coordinates to Mercator metres, as the street-view lookup takes them.
 */
public final class CoordinateConverter {

    private static final double EARTH_RADIUS = 6378137.0;
    // 墨卡托投影在两极发散，纬度截断到 ±85.05112878°
    private static final double MAX_LAT = 85.05112878;

    private CoordinateConverter() {
    }

    /**
     * Longitude first, then latitude; returns {x, y} in metres (spherical Mercator).
     */
    public static double[] toMercator(double lng, double lat) {
        double clampedLat = Math.max(-MAX_LAT, Math.min(MAX_LAT, lat));
        double x = Math.toRadians(lng) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(clampedLat) / 2)) * EARTH_RADIUS;
        return new double[]{x, y};
    }
}
