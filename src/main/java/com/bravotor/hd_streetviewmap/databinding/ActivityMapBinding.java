/*
 * Inflates the map screen layout and collects thirteen of its views, plus the root, into final
 * fields in one step. inflate finds each required child by id in a fixed order, stops at the first
 * miss and throws with that view's resource name, so a binding it returns always has every field
 * set. The constructor just stores what it is given, so code that builds an instance directly must
 * keep the same rule.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.component.TouchFilteringBox;

/**
 * Implements ViewBinding, so generic code can handle it through getRoot alone.
 */
public final class ActivityMapBinding implements ViewBinding {

    /**
     * Set to the inflated layout root itself; inflate casts it, so the layout must have a
     * FrameLayout at its top.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The lookup in inflate casts straight to TextureMapView, so the layout must declare exactly
     * this map view class under bmapView.
     */
    @NonNull
    public final TextureMapView bmapView;

    @NonNull
    public final LinearLayout controlView;

    @NonNull
    public final FrameLayout mapTypeView;

    @NonNull
    public final LinearLayout mapTypeContentView;

    @NonNull
    public final FrameLayout mapStreetContainer;

    @NonNull
    public final LinearLayout mapStreetView;

    @NonNull
    public final ImageView mapStreetImg;

    @NonNull
    public final TextView mapStreetText;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final LinearLayout mapMark;

    @NonNull
    public final TextView tvMapLicenseInfo;

    /**
     * A project view type: if the layout declares another class under this id, inflate fails with
     * ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final TouchFilteringBox touchFilterBox;

    @NonNull
    public final ImageView ivVipFreeAd;

    /**
     * Only stores the fourteen references in parameter order. Nothing is checked, so inflate is
     * the usual way to get an instance with every field set.
     */
    public ActivityMapBinding(@NonNull FrameLayout rootView, @NonNull TextureMapView bmapView,
                              @NonNull LinearLayout controlView, @NonNull FrameLayout mapTypeView,
                              @NonNull LinearLayout mapTypeContentView, @NonNull FrameLayout mapStreetContainer,
                              @NonNull LinearLayout mapStreetView, @NonNull ImageView mapStreetImg,
                              @NonNull TextView mapStreetText, @NonNull LinearLayout searchView,
                              @NonNull LinearLayout mapMark, @NonNull TextView tvMapLicenseInfo,
                              @NonNull TouchFilteringBox touchFilterBox, @NonNull ImageView ivVipFreeAd) {
        this.rootView = rootView;
        this.bmapView = bmapView;
        this.controlView = controlView;
        this.mapTypeView = mapTypeView;
        this.mapTypeContentView = mapTypeContentView;
        this.mapStreetContainer = mapStreetContainer;
        this.mapStreetView = mapStreetView;
        this.mapStreetImg = mapStreetImg;
        this.mapStreetText = mapStreetText;
        this.searchView = searchView;
        this.mapMark = mapMark;
        this.tvMapLicenseInfo = tvMapLicenseInfo;
        this.touchFilterBox = touchFilterBox;
        this.ivVipFreeAd = ivVipFreeAd;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Every bound view must exist; the error names the first missing one.
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params here, and
        // the caller must attach the root itself.
        View root = inflater.inflate(R.layout.activity_map, null, false);
        // id is reassigned just before each lookup, so when the chain breaks it still holds the id
        // of the view that was not found.
        int id = R.id.bmapView;
        // findChildViewById returns null when no descendant has the id; its result is cast to the
        // declared type at this assignment.
        TextureMapView bmapView = ViewBindings.findChildViewById(root, id);
        if (bmapView != null) {
            id = R.id.controlView;
            LinearLayout controlView = ViewBindings.findChildViewById(root, id);
            if (controlView != null) {
                id = R.id.mapTypeView;
                FrameLayout mapTypeView = ViewBindings.findChildViewById(root, id);
                if (mapTypeView != null) {
                    id = R.id.mapTypeContentView;
                    LinearLayout mapTypeContentView = ViewBindings.findChildViewById(root, id);
                    if (mapTypeContentView != null) {
                        id = R.id.mapStreetContainer;
                        FrameLayout mapStreetContainer = ViewBindings.findChildViewById(root, id);
                        if (mapStreetContainer != null) {
                            id = R.id.mapStreetView;
                            LinearLayout mapStreetView = ViewBindings.findChildViewById(root, id);
                            if (mapStreetView != null) {
                                id = R.id.mapStreetImg;
                                ImageView mapStreetImg = ViewBindings.findChildViewById(root, id);
                                if (mapStreetImg != null) {
                                    id = R.id.mapStreetText;
                                    TextView mapStreetText = ViewBindings.findChildViewById(root, id);
                                    if (mapStreetText != null) {
                                        id = R.id.searchView;
                                        LinearLayout searchView = ViewBindings.findChildViewById(root, id);
                                        if (searchView != null) {
                                            id = R.id.mapMark;
                                            LinearLayout mapMark = ViewBindings.findChildViewById(root, id);
                                            if (mapMark != null) {
                                                id = R.id.tvMapLicenseInfo;
                                                TextView tvMapLicenseInfo = ViewBindings.findChildViewById(root, id);
                                                if (tvMapLicenseInfo != null) {
                                                    id = R.id.touchFilterBox;
                                                    TouchFilteringBox touchFilterBox = ViewBindings.findChildViewById(root, id);
                                                    if (touchFilterBox != null) {
                                                        id = R.id.ivVipFreeAd;
                                                        ImageView ivVipFreeAd = ViewBindings.findChildViewById(root, id);
                                                        if (ivVipFreeAd != null) {
                                                            // Reached only after all thirteen lookups succeed;
                                                            // the cast of root throws ClassCastException if the
                                                            // layout's top view is not a FrameLayout.
                                                            return new ActivityMapBinding((FrameLayout) root, bmapView,
                                                                    controlView, mapTypeView, mapTypeContentView,
                                                                    mapStreetContainer, mapStreetView, mapStreetImg,
                                                                    mapStreetText, searchView, mapMark, tvMapLicenseInfo,
                                                                    touchFilterBox, ivVipFreeAd);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if mapStreetImg is absent, lookups stop after mapStreetView with id still
        // equal to R.id.mapStreetImg, and the message ends with a name of the form
        // package:id/mapStreetImg. Later views are never checked.
        String missingId = root.getResources().getResourceName(id);
        // A NullPointerException carries the failure even though nothing was dereferenced; callers
        // catching it learn only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
