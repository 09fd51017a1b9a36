/*
 * Binds the heart-rate history layout, which has two required parts: the nested small native ad
 * include and a RecyclerView. The inflate methods build the tree and delegate to bind. Bind
 * resolves both parts by id in that order and then either builds the immutable holder or throws,
 * naming the first id that is absent.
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

public final class FragmentHrHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final RecyclerView rvHrHistory;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentHrHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull RecyclerView rvHrHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.rvHrHistory = rvHrHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so bind receives the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_hr_history, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      // Reached only after the ad include was found and bound. If the list is missing, that
      // binding is dropped and the error names rv_Hr_History.
      id = R.id.rv_Hr_History;
      RecyclerView rvHrHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHrHistory == null) {
        break missingId;
      }

      return new FragmentHrHistoryBinding((ConstraintLayout) rootView, binding_adLayout,
          rvHrHistory);
    }
    // id still holds the value of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
