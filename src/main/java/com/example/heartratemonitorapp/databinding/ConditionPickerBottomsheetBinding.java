/*
 * Builds or wraps the condition_picker_bottomsheet view tree and exposes a cancel TextView, a
 * NumberPicker from the com.shawnlin.numberpicker library, a save AppCompatButton and a heading
 * TextView. Its view ids cancelAgePicker, number_picker and saveButtonAgePicker match the ones
 * AgePickerBottomSheetBinding looks up; each binding searches only its own root, so the two
 * layouts do not interfere. The inflate overloads end in bind, which checks all four views and
 * alone constructs the binding.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ConditionPickerBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAgePicker;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatButton saveButtonAgePicker;

  @NonNull
  public final TextView tvBmHeading;

  private ConditionPickerBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelAgePicker, @NonNull NumberPicker numberPicker,
      @NonNull AppCompatButton saveButtonAgePicker, @NonNull TextView tvBmHeading) {
    this.rootView = rootView;
    this.cancelAgePicker = cancelAgePicker;
    this.numberPicker = numberPicker;
    this.saveButtonAgePicker = saveButtonAgePicker;
    this.tvBmHeading = tvBmHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionPickerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionPickerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root itself because attachToRoot is false; attaching is
    // done manually below.
    View root = inflater.inflate(R.layout.condition_picker_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionPickerBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cancelAgePicker;
      // Checks run in the order cancelAgePicker, number_picker, saveButtonAgePicker, tvBmHeading,
      // and the first absent id is the one reported.
      TextView cancelAgePicker = ViewBindings.findChildViewById(rootView, id);
      if (cancelAgePicker == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.saveButtonAgePicker;
      AppCompatButton saveButtonAgePicker = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonAgePicker == null) {
        break missingId;
      }

      id = R.id.tvBmHeading;
      // Last lookup; a layout missing only this view still fails as a whole.
      TextView tvBmHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBmHeading == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new ConditionPickerBottomsheetBinding((ConstraintLayout) rootView, cancelAgePicker,
          numberPicker, saveButtonAgePicker, tvBmHeading);
    }
    // Converts the failing id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
