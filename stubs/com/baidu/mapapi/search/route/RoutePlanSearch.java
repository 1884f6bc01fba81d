// Stand-in for the map SDK (not served): the route server; a route is one straight step between the two end points, answered on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class RoutePlanSearch {
    private static final double WALKING_SPEED = 5 / 3.6;  // 5 km/h, in m/s
    private static final double DRIVING_SPEED = 60 / 3.6; // 60 km/h, in m/s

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

    /** Answers through onGetWalkingRouteResult; no route when an end point is missing. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        List<WalkingRouteLine> lines = null;
        List<LatLng> ends = ends(option.from, option.to);
        if (ends != null) {
            int distance = distance(ends);
            int duration = (int) Math.round(distance / WALKING_SPEED);
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep(ends, distance, duration);
            lines = Collections.singletonList(new WalkingRouteLine(Collections.singletonList(step), distance, duration));
        }
        WalkingRouteResult result = new WalkingRouteResult(lines);
        return answer(target -> target.onGetWalkingRouteResult(result));
    }

    /** Answers through onGetDrivingRouteResult; no route when an end point is missing. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        List<DrivingRouteLine> lines = null;
        List<LatLng> ends = ends(option.from, option.to);
        if (ends != null) {
            int distance = distance(ends);
            int duration = (int) Math.round(distance / DRIVING_SPEED);
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(ends, distance, duration);
            lines = Collections.singletonList(new DrivingRouteLine(Collections.singletonList(step), distance, duration));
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

    private static int distance(List<LatLng> ends) {
        return (int) Math.round(DistanceUtil.getDistance(ends.get(0), ends.get(1)));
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
