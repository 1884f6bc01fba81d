/*
 * Map click listener that keeps markers and polylines in the inherited overlayList and consumes
 * every marker and polyline click. A polyline click first checks whether the clicked line is in
 * the list, then sets focus on the first listed polyline only.
 */
package map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;

/**
 * 覆盖物关联
 *
 */
public final class FocusOverlayListener extends BaseOverlayManager {

    public FocusOverlayListener(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /**
     * 覆盖物(Marker)被点击时的回调
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Overlays are matched with equals; the method returns true whether or not the marker is
        // found or carries extra info.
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
        // 判断被点击的折线是否在列表中
        boolean found = false;
        // For a list [marker, P1, P2], clicking P2 sets found, so P1 gains focus; clicking an
        // unlisted line removes P1's focus.
        for (Overlay mMarker : overlayList) {
            if (mMarker instanceof Polyline) {
                if (mMarker.equals(polyline)) {
                    found = true;
                    break;
                }
            }
        }

        // 只设置列表中第一条折线的焦点
        for (Overlay mMarker : overlayList) {
            if (mMarker instanceof Polyline) {
                ((Polyline) mMarker).setFocus(found);
                break;
            }
        }

        return true;
    }
}
