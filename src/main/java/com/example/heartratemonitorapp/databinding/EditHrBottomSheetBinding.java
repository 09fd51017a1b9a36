/*
 * Builds or wraps the edit_hr_bottom_sheet view tree and exposes a cancel TextView, a NumberPicker
 * from the com.shawnlin.numberpicker library and a save AppCompatButton. The inflate overloads
 * create the tree and pass the root to bind, which finds each view by id and constructs the
 * binding only when all three are present. Every field is final, non-null and fixed for the life
 * of the binding.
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

public final class EditHrBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelHrPicker;

  @NonNull
  public final NumberPicker hrPicker;

  @NonNull
  public final AppCompatButton saveButtonHrPicker;

  private EditHrBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelHrPicker, @NonNull NumberPicker hrPicker,
      @NonNull AppCompatButton saveButtonHrPicker) {
    this.rootView = rootView;
    this.cancelHrPicker = cancelHrPicker;
    this.hrPicker = hrPicker;
    this.saveButtonHrPicker = saveButtonHrPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHrBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHrBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.edit_hr_bottom_sheet, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHrBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cancelHrPicker;
      // Each lookup sets id first, so a failed search leaves id pointing at the view that is
      // absent.
      TextView cancelHrPicker = ViewBindings.findChildViewById(rootView, id);
      if (cancelHrPicker == null) {
        break missingId;
      }

      id = R.id.hr_picker;
      NumberPicker hrPicker = ViewBindings.findChildViewById(rootView, id);
      if (hrPicker == null) {
        break missingId;
      }

      id = R.id.saveButtonHrPicker;
      AppCompatButton saveButtonHrPicker = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonHrPicker == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new EditHrBottomSheetBinding((ConstraintLayout) rootView, cancelHrPicker, hrPicker,
          saveButtonHrPicker);
    }
    // Only a break leads here; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
