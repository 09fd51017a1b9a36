/*
 * Holds typed references to the views of the activity_measure_hr layout. These include two
 * TextureViews, two CardViews, a Lottie animation view, a ProgressBar and a nested
 * ConstraintLayout. inflate inflates the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order, throws a NullPointerException naming the first absent id,
 * and otherwise builds the instance through the private constructor. The root ConstraintLayout is
 * returned by getRoot and is also stored as clMeasureHr.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.heartratemonitorapp.R;

/**
 * Each public field is a non-null view, or a nested binding, found below the root passed to bind.
 * The fields are final and keep those references for the life of the instance.
 */
public final class ActivityMeasureHrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final CardView cardView2;

  /**
   * The root view itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMeasureHr;

  @NonNull
  public final CardView cvCameraPreview;

  /**
   * Still a required lookup, so removing this Guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gideLine1;

  @NonNull
  public final TextureView graphTextureView;

  @NonNull
  public final LottieAnimationView heartBeatGraphAnim;

  @NonNull
  public final TextView howto;

  @NonNull
  public final ImageView ivCross;

  /**
   * Typed as ImageView, so the view with id llLinesMeasure must be an ImageView or bind fails with
   * ClassCastException at that lookup.
   */
  @NonNull
  public final ImageView llLinesMeasure;

  /**
   * A ConstraintLayout nested inside the root and found by id like the other children, unlike
   * clMeasureHr, which is the root.
   */
  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextureView textureViewCamera;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHrMeasuringPercentage;

  @NonNull
  public final TextView tvHrRealTime;

  @NonNull
  public final TextView tvMeasureStatus;

  /**
   * Private, so in this code only bind creates instances, after confirming that each argument is
   * non-null. rootView and clMeasureHr receive the same object.
   */
  private ActivityMeasureHrBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull CardView cardView2,
      @NonNull ConstraintLayout clMeasureHr, @NonNull CardView cvCameraPreview,
      @NonNull Guideline gideLine1, @NonNull TextureView graphTextureView,
      @NonNull LottieAnimationView heartBeatGraphAnim, @NonNull TextView howto,
      @NonNull ImageView ivCross, @NonNull ImageView llLinesMeasure,
      @NonNull ConstraintLayout permissionLayout, @NonNull ProgressBar progressBar,
      @NonNull TextureView textureViewCamera, @NonNull TextView tvAllow,
      @NonNull TextView tvDescription, @NonNull TextView tvHrMeasuringPercentage,
      @NonNull TextView tvHrRealTime, @NonNull TextView tvMeasureStatus) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cardView2 = cardView2;
    this.clMeasureHr = clMeasureHr;
    this.cvCameraPreview = cvCameraPreview;
    this.gideLine1 = gideLine1;
    this.graphTextureView = graphTextureView;
    this.heartBeatGraphAnim = heartBeatGraphAnim;
    this.howto = howto;
    this.ivCross = ivCross;
    this.llLinesMeasure = llLinesMeasure;
    this.permissionLayout = permissionLayout;
    this.progressBar = progressBar;
    this.textureViewCamera = textureViewCamera;
    this.tvAllow = tvAllow;
    this.tvDescription = tvDescription;
    this.tvHrMeasuringPercentage = tvHrMeasuringPercentage;
    this.tvHrRealTime = tvHrRealTime;
    this.tvMeasureStatus = tvMeasureStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params but returns the
    // inflated root. bind needs that root rather than parent.
    View root = inflater.inflate(R.layout.activity_measure_hr, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Because attaching precedes bind, a later missing-view
      // exception leaves root already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break lands after this block, with id naming the failing lookup. Success returns from
    // inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The cast follows the ad_layout and cardView2 checks, so with a non-ConstraintLayout root a
      // missing view among those two is reported first. Otherwise a ClassCastException is thrown
      // here.
      ConstraintLayout clMeasureHr = (ConstraintLayout) rootView;

      id = R.id.cvCameraPreview;
      CardView cvCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvCameraPreview == null) {
        break missingId;
      }

      // Lookups use the ids as the layout spells them, such as gide_line1, permission_layout and
      // tv_allow, so renaming a field alone does not change which view is found.
      id = R.id.gide_line1;
      Guideline gideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (gideLine1 == null) {
        break missingId;
      }

      id = R.id.graphTextureView;
      TextureView graphTextureView = ViewBindings.findChildViewById(rootView, id);
      if (graphTextureView == null) {
        break missingId;
      }

      id = R.id.heartBeatGraphAnim;
      LottieAnimationView heartBeatGraphAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartBeatGraphAnim == null) {
        break missingId;
      }

      id = R.id.howto;
      TextView howto = ViewBindings.findChildViewById(rootView, id);
      if (howto == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.llLinesMeasure;
      ImageView llLinesMeasure = ViewBindings.findChildViewById(rootView, id);
      if (llLinesMeasure == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textureViewCamera;
      TextureView textureViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textureViewCamera == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHrMeasuringPercentage;
      TextView tvHrMeasuringPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvHrMeasuringPercentage == null) {
        break missingId;
      }

      id = R.id.tvHrRealTime;
      TextView tvHrRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHrRealTime == null) {
        break missingId;
      }

      id = R.id.tvMeasureStatus;
      TextView tvMeasureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureStatus == null) {
        break missingId;
      }

      return new ActivityMeasureHrBinding((ConstraintLayout) rootView, binding_adLayout, cardView2,
          clMeasureHr, cvCameraPreview, gideLine1, graphTextureView, heartBeatGraphAnim, howto,
          ivCross, llLinesMeasure, permissionLayout, progressBar, textureViewCamera, tvAllow,
          tvDescription, tvHrMeasuringPercentage, tvHrRealTime, tvMeasureStatus);
    }
    // Example: if cvCameraPreview is absent, id equals R.id.cvCameraPreview and the message ends
    // with its full resource name in package:type/entry form. The views already found are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
