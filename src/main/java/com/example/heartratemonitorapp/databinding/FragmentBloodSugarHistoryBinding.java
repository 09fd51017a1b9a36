/*
 * Gives typed access to the two required views of fragment_blood_sugar_history: the nested ad
 * layout and a RecyclerView. inflate loads the layout and passes its root to bind. bind looks up
 * ad_layout first and rv_Bp_History second, stops at the first one missing with a
 * NullPointerException naming that ID, and otherwise builds the instance through the private
 * constructor.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentBloodSugarHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  /**
   * Bound from R.id.rv_Bp_History, the same ID the fragment_bp_history binding uses, so the field
   * name follows that shared ID.
   */
  @NonNull
  public final RecyclerView rvBpHistory;

  private FragmentBloodSugarHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull RecyclerView rvBpHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.rvBpHistory = rvBpHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view bound is always the layout root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad layout is bound before the RecyclerView is looked up, so a failure inside that
      // nested bind comes first.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.rv_Bp_History;
      RecyclerView rvBpHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBpHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new FragmentBloodSugarHistoryBinding((ConstraintLayout) rootView, binding_adLayout,
          rvBpHistory);
    }
    // For example, if ad_layout is present but rv_Bp_History is absent, id is R.id.rv_Bp_History
    // and the message ends in package:id/rv_Bp_History.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
