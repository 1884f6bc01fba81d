// Stand-in for the map SDK (not served): a route found by a route search, and its steps.
package com.baidu.mapapi.search.route;

import java.util.List;

public abstract class RouteLine<T extends RouteStep> {
    private final List<T> steps;

    RouteLine(List<T> steps) {
        this.steps = steps;
    }

    public List<T> getAllStep() {
        return steps;
    }
}
