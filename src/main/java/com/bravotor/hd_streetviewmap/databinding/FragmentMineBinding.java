/*
 * Inflates the fragment_mine layout and binds eight views under its root, failing at once when the
 * layout lacks any of them. inflate searches for each id in turn, stops at the first miss and
 * throws with that id's resource name. On success all fields are set once and never change.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.hd_streetviewmap.R;

/**
 * Its inflate never attaches the root, so the caller must add it to a container.
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * The inflated top view, which must be a LinearLayout for the cast in inflate to succeed.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout clVipBox;

    @NonNull
    public final LinearLayout linearAboutMe;

    @NonNull
    public final LinearLayout linearFeedback;

    @NonNull
    public final LinearLayout linearSetting;

    /**
     * Four TextViews follow; because they share a type, a misplaced constructor argument among
     * them still compiles.
     */
    @NonNull
    public final TextView tvUserLogin;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVipContent;

    @NonNull
    public final TextView tvVipTitle;

    /**
     * Stores the nine views in field order without checks; inflate is the path that guarantees
     * none of them is null.
     */
    public FragmentMineBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clVipBox,
                               @NonNull LinearLayout linearAboutMe, @NonNull LinearLayout linearFeedback,
                               @NonNull LinearLayout linearSetting, @NonNull TextView tvUserLogin,
                               @NonNull TextView tvUserName, @NonNull TextView tvVipContent,
                               @NonNull TextView tvVipTitle) {
        this.root = root;
        this.clVipBox = clVipBox;
        this.linearAboutMe = linearAboutMe;
        this.linearFeedback = linearFeedback;
        this.linearSetting = linearSetting;
        this.tvUserLogin = tvUserLogin;
        this.tvUserName = tvUserName;
        this.tvVipContent = tvVipContent;
        this.tvVipTitle = tvVipTitle;
    }

    /**
     * Widens root to View; code that needs LinearLayout methods reads root directly.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Every view is required; id holds the last one looked up, so the error names the first
     * missing view.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes yield no layout params until the
        // caller attaches it.
        View rootView = inflater.inflate(R.layout.fragment_mine, null, false);
        int id = R.id.clVipBox;
        // A null here means no descendant has this id; a view of another class fails with
        // ClassCastException on this assignment instead.
        ConstraintLayout clVipBox = ViewBindings.findChildViewById(rootView, id);
        if (clVipBox != null) {
            id = R.id.linearAboutMe;
            LinearLayout linearAboutMe = ViewBindings.findChildViewById(rootView, id);
            if (linearAboutMe != null) {
                id = R.id.linearFeedback;
                LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
                if (linearFeedback != null) {
                    id = R.id.linearSetting;
                    LinearLayout linearSetting = ViewBindings.findChildViewById(rootView, id);
                    if (linearSetting != null) {
                        id = R.id.tvUserLogin;
                        TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
                        if (tvUserLogin != null) {
                            id = R.id.tvUserName;
                            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
                            if (tvUserName != null) {
                                id = R.id.tvVipContent;
                                TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
                                if (tvVipContent != null) {
                                    id = R.id.tvVipTitle;
                                    TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvVipTitle != null) {
                                        // Reached only after all eight lookups succeed; the cast
                                        // assumes the layout's top element is a LinearLayout.
                                        return new FragmentMineBinding((LinearLayout) rootView, clVipBox,
                                                linearAboutMe, linearFeedback, linearSetting, tvUserLogin,
                                                tvUserName, tvVipContent, tvVipTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if only tvUserName is absent, five lookups pass, id becomes
        // R.id.tvUserName, its check fails, and control falls through to here with that id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with a package:id/name string, here one ending in id/tvUserName; a
        // NullPointerException is used even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
