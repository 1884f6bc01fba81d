// Stand-in for the map SDK (not served): a route found by a route search, its steps, length and travel time.
package com.baidu.mapapi.search.route;

import java.util.List;

public abstract class RouteLine<T extends RouteStep> {
    private final List<T> steps;
    private final int distance;
    private final int duration;

    RouteLine(List<T> steps, int distance, int duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<T> getAllStep() {
        return steps;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
