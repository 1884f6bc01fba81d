/*
 * Map click listener that finds clicked markers in the inherited overlayList and always returns
 * true for them, while returning false for polyline clicks without looking at the polyline.
 */
package map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

/**
 * 点标覆盖物关联
 *
 */
public final class MarkerOverlayListener extends BaseOverlayManager {

    public MarkerOverlayListener(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 覆盖物(Marker)被点击时的回调
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The search uses equals, and the result is true whether or not the clicked marker is
        // listed.
        for (Overlay mMarker : this.overlayList) {
            if (mMarker instanceof Marker) {
                if (mMarker.equals(marker)) {
                    if (marker.getExtraInfo() != null) {
                        marker.getExtraInfo().getInt("index");
                        return true;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 覆盖物(Polyline)被点击时的回调
     */
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
