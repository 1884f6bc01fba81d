// Stand-in for the map SDK (not served): the answer to a walking route search.
package com.baidu.mapapi.search.route;

import java.util.List;

public final class WalkingRouteResult {
    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    /** The routes found; null when none was. */
    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
