// Stand-in for the map SDK (not served): an overlay icon, a drawable resource or a bitmap (with the view it was drawn from).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;
    private final View view;

    BitmapDescriptor(int resourceId, Bitmap bitmap, View view) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
    }

    /** The drawable resource, or 0 for a bitmap icon. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null for a resource icon. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The view a bitmap icon was drawn from (what it shows), or null. */
    public View getView() {
        return view;
    }
}
