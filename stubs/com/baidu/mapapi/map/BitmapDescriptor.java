// Stand-in for the map SDK (not served): an overlay icon, a drawable resource or the view a bitmap is drawn from.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * Keeps the resource id or the source view rather than a bitmap, unlike the SDK's descriptor,
 * which holds a Bitmap.
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** The drawable resource, or 0 for a bitmap icon. */
    public int getResourceId() {
        return resourceId;
    }

    /** The view a bitmap icon was drawn from (what it shows), or null. */
    public View getView() {
        return view;
    }
}
