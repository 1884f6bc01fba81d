/*
 * fromLatLng first applies the GCJ-02 offset, but only to points inside a latitude/longitude box.
 * The two private polynomials compute that offset from the point's distance to 105 E, 35 N. It
 * then always applies the BD-09 rotation and shift.
 */
package app.geo;

/**
 * Turns a device fix (WGS84) into the map's coordinates (BD09LL): WGS84 -> GCJ-02 -> BD-09.
 */
public final class GeoPointFactory {

    private static final double A = 6378245.0;               // 克拉索夫斯基椭球长半轴
    private static final double EE = 0.00669342162296594323; // 偏心率平方
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private GeoPointFactory() {
    }

    /**
     * Returns {lat, lng} in BD09LL. Points outside China are only given the BD-09 shift.
     */
    public static double[] fromLatLng(double lat, double lng) {
        double gcjLat = lat;
        double gcjLng = lng;
        // The box test is inclusive on all four edges.
        if (lng >= 72.004 && lng <= 137.8347 && lat >= 0.8293 && lat <= 55.8271) {
            // Both offsets are evaluated at the original WGS84 point, taken relative to longitude
            // 105 and latitude 35.
            double dLat = transformLat(lng - 105.0, lat - 35.0);
            double dLng = transformLng(lng - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * Math.PI;
            double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
            double sqrtMagic = Math.sqrt(magic);
            // dLat is converted to degrees with the meridian radius of curvature
            // A(1-EE)/magic^1.5; dLng uses the prime-vertical radius A/sqrt(magic) times cos(lat).
            gcjLat = lat + (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            gcjLng = lng + (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        }
        // The GCJ point's radius and angle get small nudges that depend on its coordinates. For
        // example, a point at 0, 0 lies outside the box, so z is 0 and the result is {0.006,
        // 0.0065}.
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
