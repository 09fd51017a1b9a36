/*
 * Holds typed references to the views of the fragment_blood_sugar_chart layout, so callers reach
 * them without looking each one up. Both inflate overloads load the layout and pass its root to
 * bind. bind finds each required child by ID in a fixed order, binds the nested ad layout through
 * IncludeSmallNativeAdLayoutBinding, and builds the instance through the private constructor. The
 * first child that cannot be found ends binding with a NullPointerException naming its resource,
 * so a returned instance has every field filled.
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

public final class FragmentBloodSugarChartBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose top element is another type fails there with a ClassCastException, after every child
   * lookup has already succeeded.
   */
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
   * Typed as ConstraintLayout here, while fragment_bp_chart binds a view with the same ID as a
   * CardView. findChildViewById returns whatever type the receiving variable asks for, so a
   * mismatch with the XML shows up as a ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout cardViewGraph;

  @NonNull
  public final RangeBarChart chart;

  @NonNull
  public final CardView cvPicker;

  @NonNull
  public final ImageView ivUnitChart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvUnit;

  private FragmentBloodSugarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull TextView age,
      @NonNull TextView bpStatus, @NonNull ImageView bpTint, @NonNull CardView cardView,
      @NonNull ConstraintLayout cardViewGraph, @NonNull RangeBarChart chart,
      @NonNull CardView cvPicker, @NonNull ImageView ivUnitChart, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llGender, @NonNull ScrollView scrollView, @NonNull TextView tvBpValue,
      @NonNull TextView tvDate, @NonNull TextView tvMale, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.age = age;
    this.bpStatus = bpStatus;
    this.bpTint = bpTint;
    this.cardView = cardView;
    this.cardViewGraph = cardViewGraph;
    this.chart = chart;
    this.cvPicker = cvPicker;
    this.ivUnitChart = ivUnitChart;
    this.linearLayout3 = linearLayout3;
    this.llGender = llGender;
    this.scrollView = scrollView;
    this.tvBpValue = tvBpValue;
    this.tvDate = tvDate;
    this.tvMale = tvMale;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodSugarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere, and the caller must place the
    // returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodSugarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root rather than the
    // parent; parent only supplies layout params, and attaching is done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_blood_sugar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodSugarChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // Every break follows an assignment of the ID being searched, so id is definitely assigned
    // when control reaches the code after the block. A full pass ends in the return and never
    // leaves through the bottom.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so anything that call throws is
      // raised before age or any later view is looked up.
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
      ConstraintLayout cardViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGraph == null) {
        break missingId;
      }

      id = R.id.chart;
      RangeBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cvPicker;
      CardView cvPicker = ViewBindings.findChildViewById(rootView, id);
      if (cvPicker == null) {
        break missingId;
      }

      id = R.id.ivUnitChart;
      ImageView ivUnitChart = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitChart == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      // The XML ID is scroll_view while the field is scrollView; renaming the ID in the layout
      // changes this R.id constant too.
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

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast of rootView is the last
      // step that can fail.
      return new FragmentBloodSugarChartBinding((ConstraintLayout) rootView, binding_adLayout, age,
          bpStatus, bpTint, cardView, cardViewGraph, chart, cvPicker, ivUnitChart, linearLayout3,
          llGender, scrollView, tvBpValue, tvDate, tvMale, tvUnit);
    }
    // id holds the first ID not found. For example, if age and bpStatus are found but bpTint is
    // not, id is R.id.bpTint, and getResourceName returns a name of the form package:id/bpTint
    // that ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
