/*
 * Binds the no_bs_bottom_reading_sheet layout, rooted in a ConstraintLayout, to an AppCompatButton
 * and an ImageView. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks the two children up in order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. An instance therefore exists only when both
 * views were found, and it keeps no other state.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class NoBsBottomReadingSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton hrNoReadingButtonBloodSugar;

  @NonNull
  public final ImageView ivStartMeasure123;

  private NoBsBottomReadingSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton hrNoReadingButtonBloodSugar, @NonNull ImageView ivStartMeasure123) {
    this.rootView = rootView;
    this.hrNoReadingButtonBloodSugar = hrNoReadingButtonBloodSugar;
    this.ivStartMeasure123 = ivStartMeasure123;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBsBottomReadingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBsBottomReadingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater returns the layout root itself; when
    // attachToParent is true the root is added below, and parent must not be null then.
    View root = inflater.inflate(R.layout.no_bs_bottom_reading_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBsBottomReadingSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Reassigning id before each lookup is what lets the break leave the id of the missing view;
      // if the button is found but ivStartMeasure123 is not, id ends as R.id.ivStartMeasure123.
      id = R.id.hr_no_reading_button_blood_sugar;
      AppCompatButton hrNoReadingButtonBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (hrNoReadingButtonBloodSugar == null) {
        break missingId;
      }

      id = R.id.ivStartMeasure123;
      ImageView ivStartMeasure123 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartMeasure123 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any class other than
      // ConstraintLayout.
      return new NoBsBottomReadingSheetBinding((ConstraintLayout) rootView,
          hrNoReadingButtonBloodSugar, ivStartMeasure123);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing view reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
