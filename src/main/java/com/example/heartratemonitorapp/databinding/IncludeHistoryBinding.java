/*
 * Wraps the include_history layout, exposing its root ConstraintLayout and the single RecyclerView
 * bound from the id rv_Hr_History. inflate builds the tree and passes its root to bind, which
 * throws a NullPointerException naming that id if the RecyclerView is absent.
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

public final class IncludeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the camel-case form of the id rv_Hr_History, so search the layout by the
   * underscored id.
   */
  @NonNull
  public final RecyclerView rvHrHistory;

  private IncludeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHrHistory) {
    this.rootView = rootView;
    this.rvHrHistory = rvHrHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static IncludeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_Hr_History;
      RecyclerView rvHrHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHrHistory == null) {
        break missingId;
      }

      // Only one view is required here, and the root must still be a ConstraintLayout for this
      // cast to succeed.
      return new IncludeHistoryBinding((ConstraintLayout) rootView, rvHrHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
