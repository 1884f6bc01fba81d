/*
 * Binds a navigation bar whose root is a LinearLayout holding a left image button, a right image
 * button and a title text. bind looks up each child by id in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names that id's resource; on success the
 * constructor only stores the references.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;

public final class BaseIncludeNavigationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView navLeftButton;

    @NonNull
    public final LinearLayout navContainer;

    @NonNull
    public final TextView navTitle;

    public BaseIncludeNavigationBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView navLeftButton,
                                        @NonNull LinearLayout navContainer,
                                        @NonNull TextView navTitle
    ) {
        this.root = rootView;
        this.navLeftButton = navLeftButton;
        this.navContainer = navContainer;
        this.navTitle = navTitle;
    }

    @NonNull
    public static BaseIncludeNavigationBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id of the view
        // that was not found, and the exception message reports it.
        int id = R.id.navLeftButton;
        ImageView navLeftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (navLeftButton != null) {
            // The root itself is cast, so bind throws ClassCastException unless rootView is a
            // LinearLayout; the same object serves as both root and navContainer.
            LinearLayout navContainer = (LinearLayout) rootView;
            id = R.id.navRightButton;
            // navRightButton must exist for bind to succeed, yet the binding keeps no reference to
            // it.
            ImageView navRightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (navRightButton != null) {
                id = R.id.navTitleContent;
                TextView navTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (navTitle != null) {

                        return new BaseIncludeNavigationBinding(navContainer, navLeftButton,
                                navContainer, navTitle);
                }

            }

        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
