/*
 * Holds typed references to the views of fragment_bp_chart. inflate loads the layout and hands the
 * root to bind, which resolves eleven children in a fixed order, beginning with the nested ad
 * layout bound through IncludeSmallNativeAdLayoutBinding. The first child not found aborts with a
 * NullPointerException carrying its resource name. When all are found, the root is cast to
 * ConstraintLayout and passed with the children to the private constructor.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;
import com.example.heartratemonitorapp.rangebarchart.RangeBarChart;

public final class FragmentBpChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView bpStatus;

  @NonNull
  public final ImageView bpTint;

  @NonNull
  public final CardView cardView;

  /**
   * A CardView here, whereas the blood sugar chart binding types its cardViewGraph as a
   * ConstraintLayout, so code shared by both fragments cannot treat this field as one type.
   */
  @NonNull
  public final CardView cardViewGraph;

  @NonNull
  public final RangeBarChart chart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so only bind creates instances. The constructor only assigns, and the non-null
   * guarantee rests on bind's lookups.
   */
  private FragmentBpChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull TextView age,
      @NonNull TextView bpStatus, @NonNull ImageView bpTint, @NonNull CardView cardView,
      @NonNull CardView cardViewGraph, @NonNull RangeBarChart chart,
      @NonNull LinearLayout linearLayout3, @NonNull ScrollView scrollView,
      @NonNull TextView tvBpValue, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.age = age;
    this.bpStatus = bpStatus;
    this.bpTint = bpTint;
    this.cardView = cardView;
    this.cardViewGraph = cardViewGraph;
    this.chart = chart;
    this.linearLayout3 = linearLayout3;
    this.scrollView = scrollView;
    this.tvBpValue = tvBpValue;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root; the manual
    // addView below does the attaching, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bp_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // id is set before each lookup, and a break happens only right after such a set, so the code
    // after the block always sees the ID that was missing.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Binds the included ad layout through its own binding class before any later view is
      // searched.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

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

      id = R.id.cardViewGraph;
      CardView cardViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGraph == null) {
        break missingId;
      }

      id = R.id.chart;
      RangeBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The field is scrollView but the XML ID is scroll_view.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all eleven lookups found a view; the cast here throws if the layout root
      // is not a ConstraintLayout.
      return new FragmentBpChartBinding((ConstraintLayout) rootView, binding_adLayout, age,
          bpStatus, bpTint, cardView, cardViewGraph, chart, linearLayout3, scrollView, tvBpValue,
          tvDate);
    }
    // For example, if chart is found but linearLayout3 is not, id is R.id.linearLayout3, and the
    // exception reads "Missing required view with ID: " followed by a name of the form
    // package:id/linearLayout3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
