// Stand-in for the map SDK (not served): the route server; a route is one straight step between the two end points, answered on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class RoutePlanSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: its listener gets no answers from now on. */
    public void destroy() {
        listener = null;
    }

    /** Answers through onGetWalkingRouteResult; no route when an end point is missing. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        List<WalkingRouteLine> lines = null;
        List<LatLng> ends = ends(option.from, option.to);
        if (ends != null) {
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep(ends);
            lines = Collections.singletonList(new WalkingRouteLine(Collections.singletonList(step)));
        }
        // With an end point missing, this result only has null route lines. The Baidu SDK's result
        // also carries an error code, which this stub has no field for.
        WalkingRouteResult result = new WalkingRouteResult(lines);
        return answer(target -> target.onGetWalkingRouteResult(result));
    }

    /** Answers through onGetDrivingRouteResult; no route when an end point is missing. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<DrivingRouteLine> lines = null;
        List<LatLng> ends = ends(option.from, option.to);
        if (ends != null) {
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(ends);
            lines = Collections.singletonList(new DrivingRouteLine(Collections.singletonList(step)));
        }
        DrivingRouteResult result = new DrivingRouteResult(lines);
        return answer(target -> target.onGetDrivingRouteResult(result));
    }

    private static List<LatLng> ends(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            return null;
        }
        return Arrays.asList(from.getLocation(), to.getLocation());
    }

    private boolean answer(Consumer<OnGetRoutePlanResultListener> delivery) {
        OnGetRoutePlanResultListener target = listener;
        if (target == null) {
            return false;
        }
        mainHandler.post(() -> delivery.accept(target));
        return true;
    }
}
