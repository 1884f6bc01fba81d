package com.bravotor.hd_streetviewmap.ui.fragment;

import android.util.Log;
import android.view.View;


/**
 * Switches the map to the type at tabIndex. tabIndex must be a valid index into mapTypeNames.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final MapFragment fragment;

    public TabClickListener(MapFragment fragment, int i) {
        this.fragment = fragment;
        this.tabIndex = i;
    }

    @Override
    public void onClick(View view) {
        String[] names = this.fragment.mapTypeNames;
        int i = tabIndex;
        Log.d("MapFragment", "点击了: " + names[i]);

        // Tapping the current type skips the switch and the delayed task. The picker is still
        // hidden and the UI is still reset.
        if (this.fragment.mapTypeIndex != i) {
            fragment.setMapType(i);

            fragment.binding.getRoot().postDelayed(new MapDelayedTask(fragment, 3), 300L);
        }
        fragment.mapTypeView.setVisibility(View.GONE);
        fragment.resetUi();
        // -1 makes later camera stops request VR data.
        this.fragment.vrRequestMode = -1;
    }
}
