/*
 * Binds one item_hr_history row: age, date, value and two status text fields, a tint image and a
 * card. Either inflate overload builds the row from the layout and calls bind. bind looks up each
 * of the seven children in order and calls the private constructor only when all are present. The
 * root has no public field and is reached through getRoot.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Holds the views of one item_hr_history row. All fields are non-null once bind returns.
 */
public final class ItemHrHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CardView cardView;

  /**
   * hrRateStatus and hrStatus are separate TextViews with distinct ids. This class fills neither
   * and sets no relation between them.
   */
  @NonNull
  public final TextView hrRateStatus;

  @NonNull
  public final TextView hrStatus;

  @NonNull
  public final ImageView hrTint;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrValue;

  /**
   * Argument order must follow bind's final call. Several TextView arguments share one type, so a
   * swap would compile and silently mislabel fields.
   */
  private ItemHrHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull CardView cardView, @NonNull TextView hrRateStatus, @NonNull TextView hrStatus,
      @NonNull ImageView hrTint, @NonNull TextView tvDate, @NonNull TextView tvHrValue) {
    this.rootView = rootView;
    this.age = age;
    this.cardView = cardView;
    this.hrRateStatus = hrRateStatus;
    this.hrStatus = hrStatus;
    this.hrTint = hrTint;
    this.tvDate = tvDate;
    this.tvHrValue = tvHrValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always non-null, since the constructor is only reached after bind has cast the same root.
    return rootView;
  }

  @NonNull
  public static ItemHrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * root is added to parent at most once.
   */
  @NonNull
  public static ItemHrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to the code below gives the row layout params for
    // parent's type without adding it during inflation.
    View root = inflater.inflate(R.layout.item_hr_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_hr_history. The first absent id in lookup
   * order is the one named in the exception.
   */
  @NonNull
  public static ItemHrHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // age is looked up first, so it is named whenever it is among the missing views.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hrRateStatus;
      TextView hrRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (hrRateStatus == null) {
        break missingId;
      }

      id = R.id.hrStatus;
      TextView hrStatus = ViewBindings.findChildViewById(rootView, id);
      if (hrStatus == null) {
        break missingId;
      }

      id = R.id.hrTint;
      ImageView hrTint = ViewBindings.findChildViewById(rootView, id);
      if (hrTint == null) {
        break missingId;
      }

      // Example: with hrTint and tvDate both missing, the break happens at hrTint. id still holds
      // R.id.hrTint, and tvDate is never checked.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHrValue;
      TextView tvHrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHrValue == null) {
        break missingId;
      }

      // The root is cast here for the first time. A root that is not a ConstraintLayout fails with
      // ClassCastException only after every child lookup has passed.
      return new ItemHrHistoryBinding((ConstraintLayout) rootView, age, cardView, hrRateStatus,
          hrStatus, hrTint, tvDate, tvHrValue);
    }
    // The id left by the failed step becomes a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
