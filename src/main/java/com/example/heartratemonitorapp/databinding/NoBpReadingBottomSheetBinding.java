/*
 * Binds the no_bp_reading_bottom_sheet layout, whose root is a ConstraintLayout, to its button and
 * image. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * both children in order and throws a NullPointerException naming the first id that is missing, so
 * an instance always holds two non-null views.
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

public final class NoBpReadingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton hrNoReadingButton;

  @NonNull
  public final ImageView ivStartMeasure;

  private NoBpReadingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton hrNoReadingButton, @NonNull ImageView ivStartMeasure) {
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
  public static NoBpReadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBpReadingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root, not the parent, is what reaches
    // bind; attaching happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.no_bp_reading_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBpReadingBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id and ivStartMeasure are also looked up by other bindings in this package, so
      // renaming them in one layout changes only what this class finds.
      id = R.id.hr_no_reading_button;
      AppCompatButton hrNoReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (hrNoReadingButton == null) {
        break missingId;
      }

      // ivStartMeasure must be an ImageView in this layout; a view of another class under this id
      // throws ClassCastException at this assignment.
      id = R.id.ivStartMeasure;
      ImageView ivStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivStartMeasure == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when both children are found.
      return new NoBpReadingBottomSheetBinding((ConstraintLayout) rootView, hrNoReadingButton,
          ivStartMeasure);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
