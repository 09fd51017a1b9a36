/*
 * Builds or wraps the age_picker_bottom_sheet view tree and exposes its cancel TextView, its
 * NumberPicker from the com.shawnlin.numberpicker library and its save AppCompatButton. The
 * inflate overloads create the tree, and bind looks up the views and constructs the binding, so
 * every instance comes out of bind with all views present. A layout missing any of the three ids
 * never produces a binding; bind throws instead.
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

public final class AgePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelAgePicker;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatButton saveButtonAgePicker;

  private AgePickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelAgePicker, @NonNull NumberPicker numberPicker,
      @NonNull AppCompatButton saveButtonAgePicker) {
    this.rootView = rootView;
    this.cancelAgePicker = cancelAgePicker;
    this.numberPicker = numberPicker;
    this.saveButtonAgePicker = saveButtonAgePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root; attaching, if wanted, happens
    // below.
    View root = inflater.inflate(R.layout.age_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgePickerBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cancelAgePicker;
      // Search is confined to rootView's descendants, so the same id in another layout does not
      // affect the result.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AgePickerBottomSheetBinding((ConstraintLayout) rootView, cancelAgePicker,
          numberPicker, saveButtonAgePicker);
    }
    // id still holds the first id that was not found, because each lookup sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
