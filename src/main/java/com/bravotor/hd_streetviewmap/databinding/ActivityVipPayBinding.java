/*
 * Inflates the VIP payment layout and binds sixteen views beneath its root in one call. inflate
 * looks up each required view in a fixed order, stops at the first missing one and throws with its
 * resource name, so every instance it returns has all fields set. The root field is named root
 * rather than rootView, and getRoot returns it as a plain View.
 */
package com.bravotor.hd_streetviewmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.hd_streetviewmap.R;
import com.youth.banner.Banner;

/**
 * Exposes its views as public final fields; nothing here changes after construction.
 */
public final class ActivityVipPayBinding implements ViewBinding {

    /**
     * The inflated top view itself, so the layout's root must be a RelativeLayout for the cast in
     * inflate to pass.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView btnRechargeVip;

    @NonNull
    public final ImageView ivScenery1;

    @NonNull
    public final ImageView ivScenery2;

    @NonNull
    public final ImageView ivScenery3;

    /**
     * Typed as the banner library's Banner, not as the ImageView that the iv prefix of its
     * neighbours would suggest.
     */
    @NonNull
    public final Banner ivTopShowScenery;

    @NonNull
    public final ImageView ivVipAgreementCheck;

    @NonNull
    public final ImageView navLeftButton;

    /**
     * There are three RecyclerViews, and each shows nothing until it is given an adapter and a
     * layout manager.
     */
    @NonNull
    public final RecyclerView rcvPayType;

    @NonNull
    public final RecyclerView rcvVipItemList;

    @NonNull
    public final RecyclerView recFakeAcclaim;

    @NonNull
    public final LinearLayout scrollContent;

    /**
     * scrollContent and scrollView are separate fields; inflate checks only that both exist, not
     * that one contains the other.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * HH, MM and SS are three distinct text views, so each must be set on its own.
     */
    @NonNull
    public final TextView tvOpenVipCountdownHH;

    @NonNull
    public final TextView tvOpenVipCountdownMM;

    @NonNull
    public final TextView tvOpenVipCountdownSS;

    @NonNull
    public final TextView tvVipAgreement;

    /**
     * Takes seventeen views in field order and stores them unchecked; several share a type, so a
     * swapped argument still compiles.
     */
    public ActivityVipPayBinding(@NonNull RelativeLayout root, @NonNull TextView btnRechargeVip,
                                 @NonNull ImageView ivScenery1, @NonNull ImageView ivScenery2,
                                 @NonNull ImageView ivScenery3, @NonNull Banner ivTopShowScenery,
                                 @NonNull ImageView ivVipAgreementCheck, @NonNull ImageView navLeftButton,
                                 @NonNull RecyclerView rcvPayType, @NonNull RecyclerView rcvVipItemList,
                                 @NonNull RecyclerView recFakeAcclaim, @NonNull LinearLayout scrollContent,
                                 @NonNull NestedScrollView scrollView, @NonNull TextView tvOpenVipCountdownHH,
                                 @NonNull TextView tvOpenVipCountdownMM, @NonNull TextView tvOpenVipCountdownSS,
                                 @NonNull TextView tvVipAgreement) {
        this.root = root;
        this.btnRechargeVip = btnRechargeVip;
        this.ivScenery1 = ivScenery1;
        this.ivScenery2 = ivScenery2;
        this.ivScenery3 = ivScenery3;
        this.ivTopShowScenery = ivTopShowScenery;
        this.ivVipAgreementCheck = ivVipAgreementCheck;
        this.navLeftButton = navLeftButton;
        this.rcvPayType = rcvPayType;
        this.rcvVipItemList = rcvVipItemList;
        this.recFakeAcclaim = recFakeAcclaim;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
        this.tvOpenVipCountdownHH = tvOpenVipCountdownHH;
        this.tvOpenVipCountdownMM = tvOpenVipCountdownMM;
        this.tvOpenVipCountdownSS = tvOpenVipCountdownSS;
        this.tvVipAgreement = tvVipAgreement;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Widens the RelativeLayout root to View; callers that need layout methods read the root
        // field instead.
        return root;
    }

    /**
     * Every view is required; id holds the last one looked up, so the error names the first
     * missing view.
     */
    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller must add the root to a
        // view tree itself.
        View rootView = inflater.inflate(R.layout.activity_vip_pay, null, false);
        int id = R.id.btnRechargeVip;
        // findChildViewById gives null when no descendant carries the id, and its result is cast
        // to the declared type on assignment.
        TextView btnRechargeVip = ViewBindings.findChildViewById(rootView, id);
        if (btnRechargeVip != null) {
            id = R.id.ivScenery1;
            ImageView ivScenery1 = ViewBindings.findChildViewById(rootView, id);
            if (ivScenery1 != null) {
                id = R.id.ivScenery2;
                ImageView ivScenery2 = ViewBindings.findChildViewById(rootView, id);
                if (ivScenery2 != null) {
                    id = R.id.ivScenery3;
                    ImageView ivScenery3 = ViewBindings.findChildViewById(rootView, id);
                    if (ivScenery3 != null) {
                        id = R.id.ivTopShowScenery;
                        // A view that exists but is of another class throws ClassCastException at
                        // this assignment instead of reaching the missing-view error.
                        Banner ivTopShowScenery = ViewBindings.findChildViewById(rootView, id);
                        if (ivTopShowScenery != null) {
                            id = R.id.ivVipAgreementCheck;
                            ImageView ivVipAgreementCheck = ViewBindings.findChildViewById(rootView, id);
                            if (ivVipAgreementCheck != null) {
                                id = R.id.navLeftButton;
                                ImageView navLeftButton = ViewBindings.findChildViewById(rootView, id);
                                if (navLeftButton != null) {
                                    id = R.id.rcvPayType;
                                    RecyclerView rcvPayType = ViewBindings.findChildViewById(rootView, id);
                                    if (rcvPayType != null) {
                                        id = R.id.rcvVipItemList;
                                        RecyclerView rcvVipItemList = ViewBindings.findChildViewById(rootView, id);
                                        if (rcvVipItemList != null) {
                                            id = R.id.recFakeAcclaim;
                                            RecyclerView recFakeAcclaim = ViewBindings.findChildViewById(rootView, id);
                                            if (recFakeAcclaim != null) {
                                                id = R.id.scrollContent;
                                                LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
                                                if (scrollContent != null) {
                                                    // Each check runs only if the one before it passed,
                                                    // so the order of these blocks decides which view an
                                                    // error names when several are missing.
                                                    id = R.id.scrollView;
                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = R.id.tvOpenVipCountdownHH;
                                                        TextView tvOpenVipCountdownHH = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvOpenVipCountdownHH != null) {
                                                            id = R.id.tvOpenVipCountdownMM;
                                                            TextView tvOpenVipCountdownMM = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvOpenVipCountdownMM != null) {
                                                                id = R.id.tvOpenVipCountdownSS;
                                                                TextView tvOpenVipCountdownSS = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvOpenVipCountdownSS != null) {
                                                                    id = R.id.tvVipAgreement;
                                                                    TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvVipAgreement != null) {
                                                                        // Reached only when all sixteen lookups found their
                                                                        // views; casting rootView throws ClassCastException
                                                                        // if the layout's top element is not a
                                                                        // RelativeLayout.
                                                                        return new ActivityVipPayBinding((RelativeLayout) rootView,
                                                                                btnRechargeVip, ivScenery1, ivScenery2, ivScenery3,
                                                                                ivTopShowScenery, ivVipAgreementCheck, navLeftButton,
                                                                                rcvPayType, rcvVipItemList, recFakeAcclaim, scrollContent,
                                                                                scrollView, tvOpenVipCountdownHH, tvOpenVipCountdownMM,
                                                                                tvOpenVipCountdownSS, tvVipAgreement);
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
                }
            }
        }
        // Worked case: with scrollView and tvVipAgreement both absent, lookups stop after
        // scrollContent with id equal to R.id.scrollView, so only scrollView is named and
        // tvVipAgreement is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields a package:id/name string that is appended to the fixed prefix; a
        // NullPointerException is thrown even though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
