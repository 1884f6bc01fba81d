package com.bravotor.lib_base.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * This binding holds no views, so getRoot gives callers nothing to attach or inflate.
 */
public final class AuthsdkWidgetCustomLayoutBinding implements ViewBinding {

    /**
     * This binding has no root view.
     *
     * @return always null
     */
    @Override
    public final View getRoot() {
        return null;
    }
}
