/*
 * Binds the no_hr_reading_bottom_sheet layout, rooted in a ConstraintLayout, to its button and a
 * Lottie animation view. Either inflate overload inflates the layout and delegates to bind. bind
 * resolves the button first, then the animation, and throws a NullPointerException naming the
 * first id that is absent. Any instance therefore holds two non-null child views plus the root.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.heartratemonitorapp.R;

public final class NoHrReadingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton hrNoReadingButton;

  /**
   * Shares the ivStartMeasure id with the bp and steps sheets, but here the view must be a
   * LottieAnimationView rather than an ImageView.
   */
  @NonNull
  public final LottieAnimationView ivStartMeasure;

  private NoHrReadingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton hrNoReadingButton, @NonNull LottieAnimationView ivStartMeasure) {
    this.rootView = rootView;
    this.hrNoReadingButton = hrNoReadingButton;
    this.ivStartMeasure = ivStartMeasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoHrReadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoHrReadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root that bind receives is always the inflated one, and
    // attaching when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.no_hr_reading_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoHrReadingBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails the break carries exactly that id to
      // the error below.
      id = R.id.hr_no_reading_button;
      AppCompatButton hrNoReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (hrNoReadingButton == null) {
        break missingId;
      }

      id = R.id.ivStartMeasure;
      // The generic lookup casts to LottieAnimationView on assignment, so a plain ImageView under
      // this id throws ClassCastException instead of the missing-view error.
      LottieAnimationView ivStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivStartMeasure == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new NoHrReadingBottomSheetBinding((ConstraintLayout) rootView, hrNoReadingButton,
          ivStartMeasure);
    }
    // Turns the id left by the break into its resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
