/*
 * Binds one item_bs_history row. It has the same seven children as the blood pressure row plus a
 * tvUnit text view. Either inflate overload builds the row from the layout and passes its root to
 * bind. bind finds the eight children in a fixed order and constructs the holder only when none is
 * missing. The root is kept privately and exposed only through getRoot.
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
 * Holds the views of one item_bs_history row. All fields are non-null once bind returns.
 */
public final class ItemBsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  /**
   * The ids here, such as bpStatus and tvBpValue, match those in item_bp_history. Because R.id
   * values are shared app-wide, each is looked up only within this row's own tree.
   */
  @NonNull
  public final TextView bpStatus;

  @NonNull
  public final ImageView bpTint;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView pulse;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvDate;

  /**
   * The one field this row has beyond the blood pressure row. It is looked up last.
   */
  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so construction is only possible after bind has found every view passed in.
   */
  private ItemBsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull TextView bpStatus, @NonNull ImageView bpTint, @NonNull CardView cardView,
      @NonNull TextView pulse, @NonNull TextView tvBpValue, @NonNull TextView tvDate,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.age = age;
    this.bpStatus = bpStatus;
    this.bpTint = bpTint;
    this.cardView = cardView;
    this.pulse = pulse;
    this.tvBpValue = tvBpValue;
    this.tvDate = tvDate;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the object given to bind, cast to ConstraintLayout in the final
    // constructor call.
    return rootView;
  }

  @NonNull
  public static ItemBsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * root is added to parent at most once.
   */
  @NonNull
  public static ItemBsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to generate matching layout params. When attachToParent is true the
    // single addView below does the attaching, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_bs_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_bs_history. The first absent id in lookup
   * order is the one named in the exception.
   */
  @NonNull
  public static ItemBsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById walks the children of rootView, not rootView itself. A view carrying one
      // of these ids on the root would count as missing.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.bpStatus;
      TextView bpStatus = ViewBindings.findChildViewById(rootView, id);
      if (bpStatus == null) {
        break missingId;
      }

      id = R.id.bpTint;
      ImageView bpTint = ViewBindings.findChildViewById(rootView, id);
      if (bpTint == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.pulse;
      TextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.tvBpValue;
      TextView tvBpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBpValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if tvUnit is absent but the other seven are present, the block breaks here with
      // id equal to R.id.tvUnit. The exception then names tvUnit.
      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only now, so a wrong root type is detected after
      // every child was found.
      return new ItemBsHistoryBinding((ConstraintLayout) rootView, age, bpStatus, bpTint, cardView,
          pulse, tvBpValue, tvDate, tvUnit);
    }
    // getResourceName resolves the stored id to a package:id/name string. It is called only on the
    // failure path, so successful binds never touch resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
