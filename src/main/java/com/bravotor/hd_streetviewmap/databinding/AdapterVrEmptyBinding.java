/*
 * ViewBinding without bound views whose getRoot returns null, not a view.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AdapterVrEmptyBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
