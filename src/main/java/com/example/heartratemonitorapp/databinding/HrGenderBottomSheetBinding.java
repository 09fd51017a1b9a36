/*
 * Wraps the hr_gender_bottom_sheet layout, holding its root ConstraintLayout and five
 * AppCompatButton fields resolved by id. The inflate overloads create the view tree and pass its
 * root to bind. bind looks the buttons up in a fixed order and builds the object only when all
 * five exist; otherwise it throws naming the first missing id.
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

import com.example.heartratemonitorapp.R;

public final class HrGenderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFemale;

  @NonNull
  public final AppCompatButton buttonMale;

  @NonNull
  public final AppCompatButton buttonNonBinary;

  @NonNull
  public final AppCompatButton buttonOthers;

  @NonNull
  public final AppCompatButton saveButtonGender;

  /**
   * Private, so bind is the only place an instance is made, and every argument it receives has
   * already been checked non-null.
   */
  private HrGenderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFemale, @NonNull AppCompatButton buttonMale,
      @NonNull AppCompatButton buttonNonBinary, @NonNull AppCompatButton buttonOthers,
      @NonNull AppCompatButton saveButtonGender) {
    this.rootView = rootView;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonNonBinary = buttonNonBinary;
    this.buttonOthers = buttonOthers;
    this.saveButtonGender = saveButtonGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is left
   * detached.
   */
  @NonNull
  public static HrGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrGenderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching, if requested, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hr_gender_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrGenderBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run buttonFemale, buttonMale, buttonNonBinary, buttonOthers, saveButtonGender; if
    // buttonNonBinary is absent, for example, the first two succeed and the break leaves id at
    // R.id.buttonNonBinary.
    missingId: {
      id = R.id.buttonFemale;
      AppCompatButton buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.buttonMale;
      AppCompatButton buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      id = R.id.buttonNonBinary;
      AppCompatButton buttonNonBinary = ViewBindings.findChildViewById(rootView, id);
      if (buttonNonBinary == null) {
        break missingId;
      }

      id = R.id.buttonOthers;
      AppCompatButton buttonOthers = ViewBindings.findChildViewById(rootView, id);
      if (buttonOthers == null) {
        break missingId;
      }

      id = R.id.saveButtonGender;
      AppCompatButton saveButtonGender = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonGender == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HrGenderBottomSheetBinding((ConstraintLayout) rootView, buttonFemale, buttonMale,
          buttonNonBinary, buttonOthers, saveButtonGender);
    }
    // Builds the error text from the resource name of the id that failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
