/*
 * Binds the fragment_stats layout to typed fields. Callers either inflate the layout through one
 * of the inflate overloads or pass an existing root to bind. bind resolves each required child by
 * id and wraps the two included ad views in nested bindings. It reuses the root itself as clStats,
 * then stores everything through a private constructor. An absent id ends bind with an exception
 * naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentStatsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also held again in clStats, since both refer to the same root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final IncludeNoMediaNativeAdLayoutBinding adLayout2;

  @NonNull
  public final ConstraintLayout adLayoutMain;

  /**
   * The root view itself, not a child; bind assigns it by casting, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout clStats;

  @NonNull
  public final TextView cvChart;

  @NonNull
  public final TextView cvHistory;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final FrameLayout innerFragment;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout,
      @NonNull IncludeNoMediaNativeAdLayoutBinding adLayout2,
      @NonNull ConstraintLayout adLayoutMain, @NonNull ConstraintLayout clStats,
      @NonNull TextView cvChart, @NonNull TextView cvHistory, @NonNull ImageView deleteAll,
      @NonNull ImageView icLock, @NonNull FrameLayout innerFragment,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayout2 = adLayout2;
    this.adLayoutMain = adLayoutMain;
    this.clStats = clStats;
    this.cvChart = cvChart;
    this.cvHistory = cvHistory;
    this.deleteAll = deleteAll;
    this.icLock = icLock;
    this.innerFragment = innerFragment;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is unattached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here via addView rather than by the inflater, which only uses parent for
   * layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup that returns null breaks to the error path with id set to that view's id. If
    // deleteAll is absent, for example, the message names deleteAll's resource.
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

      // No lookup and no change to id, so a root of the wrong type fails here with
      // ClassCastException rather than a missing-view message.
      ConstraintLayout clStats = (ConstraintLayout) rootView;

      id = R.id.cvChart;
      TextView cvChart = ViewBindings.findChildViewById(rootView, id);
      if (cvChart == null) {
        break missingId;
      }

      id = R.id.cvHistory;
      TextView cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.innerFragment;
      FrameLayout innerFragment = ViewBindings.findChildViewById(rootView, id);
      if (innerFragment == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new FragmentStatsBinding((ConstraintLayout) rootView, binding_adLayout,
          binding_adLayout2, adLayoutMain, clStats, cvChart, cvHistory, deleteAll, icLock,
          innerFragment, linearLayout);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
