/*
 * Binds the fragment_measure_hr layout to typed, final fields. Both inflate overloads expand that
 * layout and pass its root to bind. bind looks up each required child by id, wraps the two
 * included ad views in their own binding classes, and only then builds the holder through the
 * private constructor. Callers can start from a LayoutInflater or from a root view inflated
 * elsewhere. A missing view makes bind throw instead of returning a partly filled binding.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.heartratemonitorapp.R;

public final class FragmentMeasureHrBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the given root to
   * ConstraintLayout, so the layout's outer element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not the raw included view: bind passes the view found under ad_layout
   * to IncludeSmallNativeAdLayoutBinding.bind.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final IncludeNoMediaNativeAdLayoutBinding adLayout2;

  @NonNull
  public final ConstraintLayout adLayoutMain;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivForm;

  @NonNull
  public final LottieAnimationView ivPremium;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LottieAnimationView ivStartMeasure;

  @NonNull
  public final TextView last;

  @NonNull
  public final LinearLayout measurehow;

  @NonNull
  public final TextView tvMeasureHr;

  @NonNull
  public final AppCompatButton viewdetails;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked
   * against null.
   */
  private FragmentMeasureHrBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout,
      @NonNull IncludeNoMediaNativeAdLayoutBinding adLayout2,
      @NonNull ConstraintLayout adLayoutMain, @NonNull CardView cardView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivForm, @NonNull LottieAnimationView ivPremium,
      @NonNull ImageView ivSpeaker, @NonNull LottieAnimationView ivStartMeasure,
      @NonNull TextView last, @NonNull LinearLayout measurehow, @NonNull TextView tvMeasureHr,
      @NonNull AppCompatButton viewdetails) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayout2 = adLayout2;
    this.adLayoutMain = adLayoutMain;
    this.cardView = cardView;
    this.ivFlash = ivFlash;
    this.ivForm = ivForm;
    this.ivPremium = ivPremium;
    this.ivSpeaker = ivSpeaker;
    this.ivStartMeasure = ivStartMeasure;
    this.last = last;
    this.measurehow = measurehow;
    this.tvMeasureHr = tvMeasureHr;
    this.viewdetails = viewdetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentMeasureHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so that parent only supplies layout params; the root is added
   * by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMeasureHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_measure_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means. Lookups run in field order, and the first
   * absent id ends the search.
   */
  @NonNull
  public static FragmentMeasureHrBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if ad_layout and ad_layout2 are found but adLayoutMain is not, id is
    // R.id.adLayoutMain at the break, so that name is reported.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.ad_layout2;
      View adLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout2 == null) {
        break missingId;
      }
      IncludeNoMediaNativeAdLayoutBinding binding_adLayout2 = IncludeNoMediaNativeAdLayoutBinding.bind(adLayout2);

      id = R.id.adLayoutMain;
      ConstraintLayout adLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutMain == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivForm;
      ImageView ivForm = ViewBindings.findChildViewById(rootView, id);
      if (ivForm == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      LottieAnimationView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivStartMeasure;
      LottieAnimationView ivStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivStartMeasure == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.measurehow;
      LinearLayout measurehow = ViewBindings.findChildViewById(rootView, id);
      if (measurehow == null) {
        break missingId;
      }

      id = R.id.tvMeasureHr;
      TextView tvMeasureHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHr == null) {
        break missingId;
      }

      id = R.id.viewdetails;
      AppCompatButton viewdetails = ViewBindings.findChildViewById(rootView, id);
      if (viewdetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentMeasureHrBinding((ConstraintLayout) rootView, binding_adLayout,
          binding_adLayout2, adLayoutMain, cardView, ivFlash, ivForm, ivPremium, ivSpeaker,
          ivStartMeasure, last, measurehow, tvMeasureHr, viewdetails);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
