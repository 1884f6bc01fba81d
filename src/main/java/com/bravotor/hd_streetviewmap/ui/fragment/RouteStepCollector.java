package com.bravotor.hd_streetviewmap.ui.fragment;

import cn.hutool.core.lang.tree.Tree;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Appends each route step's way points to a shared list, in step order.
 */
public final class RouteStepCollector implements Consumer {
    public final int stepType;
    public final ArrayList points;

    public RouteStepCollector(ArrayList points, int type) {
        this.stepType = type;
        this.points = points;
    }

    @Override
    public final void accept(Object o) {
        // stepType 0 expects driving steps and 1 expects walking steps. Any other value adds a
        // copy of the item as a Tree. A step of the wrong type throws ClassCastException.
        switch (stepType) {
            case 0:
                List<LatLng> wayPoints = ((DrivingRouteLine.DrivingStep) o).getWayPoints();
                this.points.addAll(wayPoints);
                break;
            case 1:
                List<LatLng> wayPoints2 = ((WalkingRouteLine.WalkingStep) o).getWayPoints();
                this.points.addAll(wayPoints2);
                break;
            default:
                this.points.add(((Tree) o).cloneTree());
                break;
        }
    }
}
