/*
 * Binds the activity_splash layout to typed, non-null references: two are nested bindings for
 * included layouts, and the rest are views or the root itself. inflate inflates the layout and
 * passes the root to bind. bind finds each required view in order, binds the two included layouts
 * through their own classes, and builds the object only if nothing is missing. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.heartratemonitorapp.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBanner;

    /**
     * A nested binding for the included banner layout, not the raw included View.
     */
    @NonNull
    public final BannerBinding fBanner;

    @NonNull
    public final AppCompatButton getstartedbuttom;

    @NonNull
    public final Guideline gideLine;

    /**
     * The nested binding of the included small native ad layout.
     */
    @NonNull
    public final IncludeSmallNativeAdLayoutBinding include;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LottieAnimationView ivStartMeasure;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final ProgressBar linearProgressIndicator;

    /**
     * The same object as rootView; bind fills it by casting the root.
     */
    @NonNull
    public final ConstraintLayout rootcon;

    @NonNull
    public final TextView tvPercent;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBanner,
            @NonNull BannerBinding fBanner, @NonNull AppCompatButton getstartedbuttom, @NonNull Guideline gideLine,
            @NonNull IncludeSmallNativeAdLayoutBinding include, @NonNull ImageView ivBg,
            @NonNull LottieAnimationView ivStartMeasure, @NonNull LinearLayout linearLayout5,
            @NonNull ProgressBar linearProgressIndicator, @NonNull ConstraintLayout rootcon,
            @NonNull TextView tvPercent) {
        this.rootView = rootView;
        this.clBanner = clBanner;
        this.fBanner = fBanner;
        this.getstartedbuttom = getstartedbuttom;
        this.gideLine = gideLine;
        this.include = include;
        this.ivBg = ivBg;
        this.ivStartMeasure = ivStartMeasure;
        this.linearLayout5 = linearLayout5;
        this.linearProgressIndicator = linearProgressIndicator;
        this.rootcon = rootcon;
        this.tvPercent = tvPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses false so parent supplies only layout params, and bind receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // id is set before each search, so after a break it holds the id of the view that was not
        // found.
        missingId: {
            id = R.id.clBanner;
            ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
            if (clBanner == null) {
                break missingId;
            }

            id = R.id.fBanner;
            View fBanner = ViewBindings.findChildViewById(rootView, id);
            if (fBanner == null) {
                break missingId;
            }
            // The included banner view is bound by BannerBinding.bind before the lookups that
            // follow it run.
            BannerBinding binding_fBanner = BannerBinding.bind(fBanner);

            id = R.id.getstartedbuttom;
            AppCompatButton getstartedbuttom = ViewBindings.findChildViewById(rootView, id);
            if (getstartedbuttom == null) {
                break missingId;
            }

            id = R.id.gide_line;
            Guideline gideLine = ViewBindings.findChildViewById(rootView, id);
            if (gideLine == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Delegates the included ad view to its own binding class in the same way.
            IncludeSmallNativeAdLayoutBinding binding_include = IncludeSmallNativeAdLayoutBinding.bind(include);

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivStartMeasure;
            LottieAnimationView ivStartMeasure = ViewBindings.findChildViewById(rootView, id);
            if (ivStartMeasure == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.linearProgressIndicator;
            ProgressBar linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressIndicator == null) {
                break missingId;
            }

            // Cast without a lookup, because findChildViewById never matches the root itself. A
            // root of another type throws ClassCastException here.
            ConstraintLayout rootcon = (ConstraintLayout) rootView;

            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            // rootView and rootcon receive the same cast root.
            return new ActivitySplashBinding((ConstraintLayout) rootView, clBanner, binding_fBanner, getstartedbuttom,
                    gideLine, binding_include, ivBg, ivStartMeasure, linearLayout5, linearProgressIndicator, rootcon,
                    tvPercent);
        }
        // For example, if tvPercent were absent, id would still hold R.id.tvPercent, and the
        // message would end in id/tvPercent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
