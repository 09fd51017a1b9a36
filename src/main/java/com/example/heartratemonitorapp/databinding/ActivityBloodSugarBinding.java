/*
 * Wraps an inflated activity_blood_sugar view tree in typed references, so callers do not repeat
 * id lookups. Either inflate overload builds the tree from the layout and hands its root to bind.
 * bind can also be called directly on a root the caller already holds. bind resolves each child
 * once, in a fixed order, and only then calls the private constructor. The ad_layout include
 * becomes its own nested binding during that pass, so both bindings point into one view tree. A
 * missing id throws before any instance exists, so a partly filled binding is never returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Holds the views of the activity_blood_sugar layout. The root is clBloodSugarMeasure, and the
 * graph lives in the innerFragmentBloodSugar nav host. All fields are non-null once bind returns.
 */
public final class ActivityBloodSugarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding of the included ad layout, not a View. Its inner views are reached through
   * that object's own fields.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ConstraintLayout adLayoutMain;

  @NonNull
  public final ImageView arrowBack;

  /**
   * Holds the very same object as rootView, so this public field and getRoot always return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout clBloodSugarMeasure;

  @NonNull
  public final CardView cvChart;

  @NonNull
  public final CardView cvHistory;

  @NonNull
  public final ImageView icLock;

  /**
   * Only the container view is stored. This class neither reads nor changes what is placed inside
   * it.
   */
  @NonNull
  public final FragmentContainerView innerFragmentBloodSugar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvChart;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so instances come only from bind, which has found every argument before calling it.
   */
  private ActivityBloodSugarBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ConstraintLayout adLayoutMain,
      @NonNull ImageView arrowBack, @NonNull ConstraintLayout clBloodSugarMeasure,
      @NonNull CardView cvChart, @NonNull CardView cvHistory, @NonNull ImageView icLock,
      @NonNull FragmentContainerView innerFragmentBloodSugar, @NonNull ImageView ivDelete,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvChart, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutMain = adLayoutMain;
    this.arrowBack = arrowBack;
    this.clBloodSugarMeasure = clBloodSugarMeasure;
    this.cvChart = cvChart;
    this.cvHistory = cvHistory;
    this.icLock = icLock;
    this.innerFragmentBloodSugar = innerFragmentBloodSugar;
    this.ivDelete = ivDelete;
    this.linearLayout2 = linearLayout2;
    this.tvChart = tvChart;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * root is added to parent at most once.
   */
  @NonNull
  public static ActivityBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false still lets the inflater build layout params that
    // match the parent's type. The root therefore keeps its size attributes when addView runs
    // below.
    View root = inflater.inflate(R.layout.activity_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_blood_sugar. The first absent id in
   * lookup order is the one named in the exception.
   */
  @NonNull
  public static ActivityBloodSugarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView. An id set on the root itself would not be found
      // here, which is why the root's own field is taken by a cast further down.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A failure inside the include therefore
      // comes out of that call and hides any later missing id in this layout.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.adLayoutMain;
      ConstraintLayout adLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutMain == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      // clBloodSugarMeasure is the root itself, so it has no null check.
      ConstraintLayout clBloodSugarMeasure = (ConstraintLayout) rootView;

      // By now the root cast above has passed. A root that is not a ConstraintLayout fails there
      // with ClassCastException, but only after ad_layout, adLayoutMain and arrowBack were all
      // found; a missing one of those is reported first.
      id = R.id.cvChart;
      CardView cvChart = ViewBindings.findChildViewById(rootView, id);
      if (cvChart == null) {
        break missingId;
      }

      id = R.id.cvHistory;
      CardView cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.innerFragmentBloodSugar;
      FragmentContainerView innerFragmentBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (innerFragmentBloodSugar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tvChart;
      TextView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast here repeats the earlier one, so rootView and clBloodSugarMeasure end up as the
      // same reference.
      return new ActivityBloodSugarBinding((ConstraintLayout) rootView, binding_adLayout,
          adLayoutMain, arrowBack, clBloodSugarMeasure, cvChart, cvHistory, icLock,
          innerFragmentBloodSugar, ivDelete, linearLayout2, tvChart, tvHistory);
    }
    // Example: if every view except ivDelete is present, id was last set to R.id.ivDelete.
    // getResourceName then returns a name of the form package:id/ivDelete, and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
