/*
 * Gives typed access to the views of the heart-rate chart layout. Either inflate method builds the
 * view tree and hands it to bind, which looks up thirteen required children by id, wraps the
 * nested ad include in its own binding, and passes everything to the private constructor. The
 * instance holds only final references, so it matches exactly one inflated tree and callers read
 * views from its fields or from getRoot. If any required child is absent, bind throws and no
 * instance is created.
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
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentHrChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final CardView cardView;

  /**
   * Chart view from the MPAndroidChart library; bind finds it by id like the plain widgets and
   * does no other setup for it.
   */
  @NonNull
  public final BarChart chart1;

  @NonNull
  public final TextView hrRateStatus;

  @NonNull
  public final TextView hrStatus;

  @NonNull
  public final ImageView hrTint;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView viewdetails;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentHrChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull TextView age,
      @NonNull CardView cardView, @NonNull BarChart chart1, @NonNull TextView hrRateStatus,
      @NonNull TextView hrStatus, @NonNull ImageView hrTint, @NonNull TextView tvAverage,
      @NonNull TextView tvDate, @NonNull TextView tvHrValue, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView viewdetails) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.age = age;
    this.cardView = cardView;
    this.chart1 = chart1;
    this.hrRateStatus = hrRateStatus;
    this.hrStatus = hrStatus;
    this.hrTint = hrTint;
    this.tvAverage = tvAverage;
    this.tvDate = tvDate;
    this.tvHrValue = tvHrValue;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.viewdetails = viewdetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout when the binding was
    // built.
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's own layout_ attributes on its root are not turned
   * into LayoutParams until the root is added to a container.
   */
  @NonNull
  public static FragmentHrChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams for the root, and attaching is done separately below, so bind always receives
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hr_chart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView for the id. The result is assigned to the declared
      // type, so a view found under that id but of another class throws ClassCastException instead
      // of taking the break.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included ad layout's root is wrapped by its own binding class before the remaining
      // lookups run.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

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

      id = R.id.chart1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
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

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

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

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.viewdetails;
      TextView viewdetails = ViewBindings.findChildViewById(rootView, id);
      if (viewdetails == null) {
        break missingId;
      }

      // Checks run in field order, so only the first absent id is reported: if both tvMax and
      // viewdetails are missing, the message names tvMax.
      return new FragmentHrChartBinding((ConstraintLayout) rootView, binding_adLayout, age,
          cardView, chart1, hrRateStatus, hrStatus, hrTint, tvAverage, tvDate, tvHrValue, tvMax,
          tvMin, viewdetails);
    }
    // Reached only through a break, with id still holding the value whose lookup returned null;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
