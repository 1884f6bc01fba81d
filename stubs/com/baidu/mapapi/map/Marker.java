// Stand-in for the map SDK (not served): a point marker on a map, with its icon (or animation frames) and title.
package com.baidu.mapapi.map;

import java.util.List;

public final class Marker extends Overlay {
    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        super(options.zIndex, options.extraInfo);
        this.options = options;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    /** The frames of an animated icon, or null. */
    public List<BitmapDescriptor> getIcons() {
        return options.icons;
    }

    public TitleOptions getTitleOptions() {
        return options.titleOptions;
    }
}
