/*
 * Holds typed references to the fifteen required views of fragment_counter. inflate loads the
 * layout and passes the root to bind. bind looks up each child by ID in a fixed order, stopping at
 * the first missing one with a NullPointerException that names its resource. Unlike the chart and
 * history bindings, this one has no nested ad layout, so every field is a plain view found
 * directly under the root, and the root itself is cast to ConstraintLayout.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentCounterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is a separate view from permissionLayout, which is
   * another ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRest;

  /**
   * Two CircularProgressBar fields come from distinct IDs, circularProgressBar and
   * circularProgressBarbg; swapping the IDs in the XML would swap which bar each field controls,
   * and nothing here would fail.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final CircularProgressBar circularProgressBarbg;

  @NonNull
  public final ImageView ivStartStop;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView nowAllow;

  /**
   * Typed as ConstraintLayout, so the view carrying permission_layout in the XML must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final ScrollView scrollView123;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStepGoals;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvkcal;

  private FragmentCounterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRest,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull CircularProgressBar circularProgressBarbg, @NonNull ImageView ivStartStop,
      @NonNull LinearLayout llEdit, @NonNull TextView nowAllow,
      @NonNull ConstraintLayout permissionLayout, @NonNull ScrollView scrollView123,
      @NonNull TextView tvAllow, @NonNull TextView tvDescription, @NonNull TextView tvDistance,
      @NonNull TextView tvStepGoals, @NonNull TextView tvSteps, @NonNull TextView tvTime,
      @NonNull TextView tvkcal) {
    this.rootView = rootView;
    this.btnRest = btnRest;
    this.circularProgressBar = circularProgressBar;
    this.circularProgressBarbg = circularProgressBarbg;
    this.ivStartStop = ivStartStop;
    this.llEdit = llEdit;
    this.nowAllow = nowAllow;
    this.permissionLayout = permissionLayout;
    this.scrollView123 = scrollView123;
    this.tvAllow = tvAllow;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvStepGoals = tvStepGoals;
    this.tvSteps = tvSteps;
    this.tvTime = tvTime;
    this.tvkcal = tvkcal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Each lookup sets id first, and each break comes right after a null result, so when control
    // reaches the exception code, id holds exactly the missing ID.
    missingId: {
      id = R.id.btnRest;
      Button btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.circularProgressBarbg;
      CircularProgressBar circularProgressBarbg = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarbg == null) {
        break missingId;
      }

      id = R.id.ivStartStop;
      ImageView ivStartStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStartStop == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // XML IDs here mix snake_case (now_allow, permission_layout, tv_allow, tv_description) with
      // camelCase, while the fields are camelCase throughout; the constant must match the XML
      // exactly.
      id = R.id.now_allow;
      TextView nowAllow = ViewBindings.findChildViewById(rootView, id);
      if (nowAllow == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.scrollView123;
      ScrollView scrollView123 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView123 == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStepGoals;
      TextView tvStepGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvStepGoals == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvkcal;
      TextView tvkcal = ViewBindings.findChildViewById(rootView, id);
      if (tvkcal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the ConstraintLayout cast of the
      // root is the last possible failure.
      return new FragmentCounterBinding((ConstraintLayout) rootView, btnRest, circularProgressBar,
          circularProgressBarbg, ivStartStop, llEdit, nowAllow, permissionLayout, scrollView123,
          tvAllow, tvDescription, tvDistance, tvStepGoals, tvSteps, tvTime, tvkcal);
    }
    // For example, if tvStepGoals is found but tvSteps is not, id is R.id.tvSteps, and the
    // exception message ends with a name of the form package:id/tvSteps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
