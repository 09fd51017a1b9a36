/*
 * Builds or wraps the edit_old_note_bottom_sheet view tree and exposes a TextView, a Material
 * TextInputEditText, a save AppCompatButton and the TextInputLayout. Both inflate overloads create
 * the tree and hand its root to bind, which looks up all four views and alone calls the private
 * constructor. The edit text and its layout are found independently by their own ids, so the
 * binding makes no check that one sits inside the other. Every field is non-null for the life of
 * the binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditOldNoteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canAddNote;

  @NonNull
  public final TextInputEditText noteName;

  @NonNull
  public final AppCompatButton saveAddNote;

  @NonNull
  public final TextInputLayout textInputLayout;

  private EditOldNoteBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canAddNote, @NonNull TextInputEditText noteName,
      @NonNull AppCompatButton saveAddNote, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.canAddNote = canAddNote;
    this.noteName = noteName;
    this.saveAddNote = saveAddNote;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOldNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOldNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.edit_old_note_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOldNoteBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.canAddNote;
      // Lookup order is canAddNote, noteName, saveAddNote, textInputLayout, so the first of these
      // that is absent is named in the error.
      TextView canAddNote = ViewBindings.findChildViewById(rootView, id);
      if (canAddNote == null) {
        break missingId;
      }

      id = R.id.noteName;
      TextInputEditText noteName = ViewBindings.findChildViewById(rootView, id);
      if (noteName == null) {
        break missingId;
      }

      id = R.id.saveAddNote;
      AppCompatButton saveAddNote = ViewBindings.findChildViewById(rootView, id);
      if (saveAddNote == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // Looked up after noteName, so a layout missing both reports noteName.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new EditOldNoteBottomSheetBinding((ConstraintLayout) rootView, canAddNote, noteName,
          saveAddNote, textInputLayout);
    }
    // The failing id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
