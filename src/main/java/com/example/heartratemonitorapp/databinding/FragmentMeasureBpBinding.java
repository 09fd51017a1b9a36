/*
 * Binds the blood-pressure measuring layout: two nested ad includes, each with its own binding
 * class, plus eleven required views such as cards, text views, image views, linear layouts and a
 * frame layout. The inflate methods build the tree and pass its root to bind. Bind resolves each
 * view by id in field order, wraps each include as soon as it is found, and throws with the first
 * missing id. Only a fully resolved tree reaches the private constructor, which stores each
 * reference in a final field.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentMeasureBpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  /**
   * A second ad include, bound with a different binding class than adLayout; the two are
   * independent fields.
   */
  @NonNull
  public final IncludeNoMediaNativeAdLayoutBinding adLayout2;

  /**
   * A child found by id, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout adLayoutMain;

  @NonNull
  public final TextView addNote;

  @NonNull
  public final CardView cvChart;

  @NonNull
  public final CardView cvHistory;

  @NonNull
  public final ImageView deleteAllbp;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final FrameLayout innerFragmentBp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvChart;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private; bind is the only caller. Several parameters share a type (three TextViews, two
   * CardViews, two LinearLayouts, two ImageViews), so a swapped argument would compile and bind
   * the wrong view.
   */
  private FragmentMeasureBpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout,
      @NonNull IncludeNoMediaNativeAdLayoutBinding adLayout2,
      @NonNull ConstraintLayout adLayoutMain, @NonNull TextView addNote,
      @NonNull CardView cvChart, @NonNull CardView cvHistory, @NonNull ImageView deleteAllbp,
      @NonNull ImageView icLock, @NonNull FrameLayout innerFragmentBp,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvChart, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayout2 = adLayout2;
    this.adLayoutMain = adLayoutMain;
    this.addNote = addNote;
    this.cvChart = cvChart;
    this.cvHistory = cvHistory;
    this.deleteAllbp = deleteAllbp;
    this.icLock = icLock;
    this.innerFragmentBp = innerFragmentBp;
    this.linearLayout = linearLayout;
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
  public static FragmentMeasureBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentMeasureBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent; the parent
    // is used only to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_measure_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureBpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Each lookup searches below rootView. The result is assigned to the declared type, so a
      // view of another class under the id throws ClassCastException instead of taking the break.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      // Checked only after ad_layout was found and bound; if ad_layout2 is missing, the error
      // names ad_layout2 and the binding already built for ad_layout is dropped.
      id = R.id.ad_layout2;
      View adLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout2 == null) {
        break missingId;
      }
      // Each include's root is wrapped immediately, before the next lookup runs.
      IncludeNoMediaNativeAdLayoutBinding binding_adLayout2 = IncludeNoMediaNativeAdLayoutBinding.bind(adLayout2);

      id = R.id.adLayoutMain;
      ConstraintLayout adLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutMain == null) {
        break missingId;
      }

      id = R.id.addNote;
      TextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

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

      id = R.id.deleteAllbp;
      ImageView deleteAllbp = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllbp == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      // Bound like any other view; this class does nothing with its children.
      id = R.id.innerFragmentBp;
      FrameLayout innerFragmentBp = ViewBindings.findChildViewById(rootView, id);
      if (innerFragmentBp == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The first absent id stops the chain: with both cvChart and tvHistory missing, only cvChart
      // is reported. A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentMeasureBpBinding((ConstraintLayout) rootView, binding_adLayout,
          binding_adLayout2, adLayoutMain, addNote, cvChart, cvHistory, deleteAllbp, icLock,
          innerFragmentBp, linearLayout, linearLayout2, tvChart, tvHistory);
    }
    // id still holds the value of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
