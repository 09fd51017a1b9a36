/*
 * Gives typed access to the nested ad layout and the RecyclerView of fragment_bp_history. inflate
 * loads the layout and calls bind. bind looks up ad_layout, then rv_Bp_History, throws a
 * NullPointerException with the resource name of the first one missing, and otherwise builds the
 * instance through the private constructor with the root cast to ConstraintLayout.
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

public final class FragmentBpHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  /**
   * Bound from R.id.rv_Bp_History, an ID that the blood sugar history binding looks up as well.
   */
  @NonNull
  public final RecyclerView rvBpHistory;

  private FragmentBpHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the result is the layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested ad binding is built before the RecyclerView lookup, so any exception from it
      // comes first.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.rv_Bp_History;
      RecyclerView rvBpHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBpHistory == null) {
        break missingId;
      }

      // Both views were found; only the ConstraintLayout cast of the root can still fail.
      return new FragmentBpHistoryBinding((ConstraintLayout) rootView, binding_adLayout,
          rvBpHistory);
    }
    // For example, with ad_layout missing, id is still R.id.ad_layout and the message names
    // package:id/ad_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
