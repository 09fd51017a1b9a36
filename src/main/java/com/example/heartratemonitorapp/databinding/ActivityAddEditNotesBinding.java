/*
 * Wraps an inflated activity_add_edit_notes tree so its views can be reached as typed fields.
 * inflate builds the tree detached, attaches it to the parent only when asked, and always hands
 * the tree's own root to bind. bind looks up each required child by id, wraps the included ad
 * layout in its own binding, and builds the instance only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the resource. getRoot and clEditNotes return the same view.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Holds the views of the activity_add_edit_notes layout. The root is clEditNotes. All fields are
 * non-null once bind returns.
 */
public final class ActivityAddEditNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout's root rather than a raw view, so the ad views
   * inside the include are reached through it.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final TextView addNote;

  @NonNull
  public final ConstraintLayout clEditNotes;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView rvEditNote;

  @NonNull
  public final AppCompatButton saveButton;

  private ActivityAddEditNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull TextView addNote,
      @NonNull ConstraintLayout clEditNotes, @NonNull ImageView imageView3,
      @NonNull RecyclerView rvEditNote, @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addNote = addNote;
    this.clEditNotes = clEditNotes;
    this.imageView3 = imageView3;
    this.rvEditNote = rvEditNote;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_width and layout_height have no parent to build layout
    // params from, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout's own root, which bind needs; passing true would
    // return the parent instead. The parent is still passed so its layout params are generated.
    View root = inflater.inflate(R.layout.activity_add_edit_notes, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_add_edit_notes. The first absent id in
   * lookup order is the one named in the exception.
   */
  @NonNull
  public static ActivityAddEditNotesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include is wrapped before addNote is looked up, so a missing ad_layout is reported
      // before any later view.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.addNote;
      TextView addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      // clEditNotes is the root itself, so it has no null check.
      ConstraintLayout clEditNotes = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.rvEditNote;
      RecyclerView rvEditNote = ViewBindings.findChildViewById(rootView, id);
      if (rvEditNote == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // An unchecked cast: a root of another view type fails here with a ClassCastException.
      return new ActivityAddEditNotesBinding((ConstraintLayout) rootView, binding_adLayout, addNote,
          clEditNotes, imageView3, rvEditNote, saveButton);
    }
    // getResourceName gives the readable package:type/name form rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
