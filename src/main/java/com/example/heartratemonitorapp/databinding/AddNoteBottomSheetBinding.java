/*
 * Builds or wraps the add_note_bottom_sheet view tree and holds typed references to its two
 * AppCompatButtons and its RecyclerView. Both inflate overloads create the tree and hand its root
 * to bind, which is the only place views are looked up and the binding is constructed. Callers
 * that inflated the layout themselves can call bind directly. Once bind returns, every field is
 * final and non-null, so callers use them without checks.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class AddNoteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNewNote;

  @NonNull
  public final RecyclerView rvNoteBottomSheet;

  @NonNull
  public final AppCompatButton saveButtonNote;

  private AddNoteBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNewNote, @NonNull RecyclerView rvNoteBottomSheet,
      @NonNull AppCompatButton saveButtonNote) {
    this.rootView = rootView;
    this.addNewNote = addNewNote;
    this.rvNoteBottomSheet = rvNoteBottomSheet;
    this.saveButtonNote = saveButtonNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step instead of the inflater, so the value here is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.add_note_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNoteBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.addNewNote;
      // Lookups run in a fixed order, so when several views are missing the message names
      // addNewNote before rvNoteBottomSheet before saveButtonNote.
      AppCompatButton addNewNote = ViewBindings.findChildViewById(rootView, id);
      if (addNewNote == null) {
        break missingId;
      }

      id = R.id.rvNoteBottomSheet;
      RecyclerView rvNoteBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteBottomSheet == null) {
        break missingId;
      }

      id = R.id.saveButtonNote;
      AppCompatButton saveButtonNote = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new AddNoteBottomSheetBinding((ConstraintLayout) rootView, addNewNote,
          rvNoteBottomSheet, saveButtonNote);
    }
    // Reached only through a break; the numeric id from R is turned into its full resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
