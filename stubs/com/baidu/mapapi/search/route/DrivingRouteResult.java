// Stand-in for the map SDK (not served): the answer to a driving route search.
package com.baidu.mapapi.search.route;

import java.util.List;

public final class DrivingRouteResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    /** The routes found; null when none was. */
    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
