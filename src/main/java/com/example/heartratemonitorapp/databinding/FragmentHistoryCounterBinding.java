/*
 * Binds fragment_history_counter, whose FrameLayout root must contain one RecyclerView with ID
 * rv_Cs_History. inflate loads the layout and calls bind, which either returns the binding or
 * throws a NullPointerException naming the missing ID.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentHistoryCounterBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the other bindings' ConstraintLayout roots, so bind's cast
   * requires the layout's top element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCsHistory;

  private FragmentHistoryCounterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCsHistory) {
    this.rootView = rootView;
    this.rvCsHistory = rvCsHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the layout root. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_history_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryCounterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // With a single lookup, the only way out by break is a missing rv_Cs_History.
    missingId: {
      id = R.id.rv_Cs_History;
      RecyclerView rvCsHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCsHistory == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the RecyclerView is found.
      return new FragmentHistoryCounterBinding((FrameLayout) rootView, rvCsHistory);
    }
    // Here id can only be R.id.rv_Cs_History, so the message names package:id/rv_Cs_History.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
