package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Holds the view of one item_notes tag. All fields are non-null once bind returns.
 */
public final class ItemNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvTextVireNoteItem;

  private ItemNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvTextVireNoteItem) {
    this.rootView = rootView;
    this.cvTextVireNoteItem = cvTextVireNoteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * root is added to parent at most once.
   */
  @NonNull
  public static ItemNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_notes. The first absent id in lookup order
   * is the one named in the exception.
   */
  @NonNull
  public static ItemNotesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvTextVireNoteItem;
      TextView cvTextVireNoteItem = ViewBindings.findChildViewById(rootView, id);
      if (cvTextVireNoteItem == null) {
        break missingId;
      }

      return new ItemNotesBinding((ConstraintLayout) rootView, cvTextVireNoteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
