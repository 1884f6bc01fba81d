/*
 * Handles a tap on one entry of the map-type picker: it switches the fragment's map to that type,
 * closes the picker and puts the page back into VR-point mode.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import android.util.Log;
import android.view.View;

/**
 * Switches the map to the type at mapType. mapType must be a valid index into mapTypeNames.
 */
public final class MapTypeClickListener implements View.OnClickListener {
    public final int mapType;
    public final MapFragment fragment;

    public MapTypeClickListener(MapFragment fragment, int mapType) {
        this.fragment = fragment;
        this.mapType = mapType;
    }

    @Override
    public void onClick(View view) {
        String[] names = this.fragment.mapTypeNames;
        // This is where an out-of-range mapType would throw first.
        Log.d("MapFragment", "点击了: " + names[mapType]);

        // Tapping the current type skips the switch and the delayed task. The picker is still
        // hidden and the UI is still reset.
        if (this.fragment.mapTypeIndex != mapType) {
            fragment.setMapType(mapType);

            // Same 300 ms refresh as when the picker's backdrop is closed, so the VR points
            // reappear on the new map type.
            fragment.binding.getRoot().postDelayed(new MapDelayedTask(fragment, 3), 300L);
        }
        fragment.mapTypeView.setVisibility(View.GONE);
        fragment.resetUi();
        // -1 makes later camera stops request VR data.
        this.fragment.vrRequestMode = -1;
    }
}
