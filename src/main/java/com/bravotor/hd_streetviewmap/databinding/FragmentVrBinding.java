/*
 * Binds the views of the fragment_vr layout: inflate builds the layout with no parent, looks up
 * the VR list and the title by id, and returns a binding that holds all three views. If either
 * child is missing, it throws instead of returning a partial binding, so callers can use every
 * field without a null check.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.hd_streetviewmap.R;

/**
 * Binding of fragment_vr: the title bar text and the VR list.
 */
public final class FragmentVrBinding implements ViewBinding {

    /**
     * The inflated layout's top view. inflate casts it to LinearLayout, so the layout's root must
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recVrList;

    @NonNull
    public final TextView tvVrFragmentTitle;

    public FragmentVrBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recVrList,
                             @NonNull TextView tvVrFragmentTitle) {
        this.rootView = rootView;
        this.recVrList = recVrList;
        this.tvVrFragmentTitle = tvVrFragmentTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The id holds the last one checked, so the error names the first missing view.
     */
    @NonNull
    public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_vr, null, false);
        int id = R.id.recVrList;
        RecyclerView recVrList = ViewBindings.findChildViewById(rootView, id);
        if (recVrList != null) {
            id = R.id.tvVrFragmentTitle;
            TextView tvVrFragmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVrFragmentTitle != null) {
                return new FragmentVrBinding((LinearLayout) rootView, recVrList, tvVrFragmentTitle);
            }
        }
        // For example, if recVrList is found but the title is not, id is tvVrFragmentTitle here,
        // and getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
