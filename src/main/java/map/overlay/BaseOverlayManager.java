/*
 * Base for Baidu map click listeners that track the overlays they own: subclasses answer marker
 * and polyline clicks by finding the clicked overlay in overlayList, and clearOverlays removes
 * each listed overlay from the map, then empties both lists.
 */
package map.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;

import java.util.ArrayList;

/**
 * 覆盖物管理类基类
 *
 */
public abstract class BaseOverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    public final BaiduMap baiduMap;

    public ArrayList markerList = null;

    /**
     * 所有Overlay，包括Marker和Polyline
     */
    public ArrayList<Overlay> overlayList = null;

    public BaseOverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;

        markerList = new ArrayList<>();
        overlayList = new ArrayList<>();
    }

    /**
     * 清除所有Overlay
     */
    public final void clearOverlays() {
        // With no map there is nothing to remove from, so both lists are left as they are.
        if (this.baiduMap == null) {
            return;
        }

        // 删除百度地图上所有overlay
        for (Overlay mMarker : overlayList) {
            mMarker.remove();
        }

        // 清空overlay列表
        markerList.clear();
        overlayList.clear();
    }
}
