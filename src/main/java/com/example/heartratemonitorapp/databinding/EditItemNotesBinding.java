/*
 * Builds or wraps the edit_item_notes view tree and exposes a TextView and an ImageView. Both
 * inflate overloads create the tree and end in bind, which looks up the two views and alone
 * constructs the binding. A binding exists only if both views were found, so both fields are
 * always non-null.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class EditItemNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvTextVireNoteItem;

  @NonNull
  public final ImageView ivDeleteTag;

  private EditItemNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvTextVireNoteItem, @NonNull ImageView ivDeleteTag) {
    this.rootView = rootView;
    this.cvTextVireNoteItem = cvTextVireNoteItem;
    this.ivDeleteTag = ivDeleteTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; any attaching happens
    // on the next line.
    View root = inflater.inflate(R.layout.edit_item_notes, parent, false);
    if (attachToParent) {
      // NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cvTextVireNoteItem;
      // cvTextVireNoteItem is checked before ivDeleteTag, so it is the id reported when both are
      // absent.
      TextView cvTextVireNoteItem = ViewBindings.findChildViewById(rootView, id);
      if (cvTextVireNoteItem == null) {
        break missingId;
      }

      id = R.id.ivDeleteTag;
      ImageView ivDeleteTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or ClassCastException is thrown.
      return new EditItemNotesBinding((ConstraintLayout) rootView, cvTextVireNoteItem,
          ivDeleteTag);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
