/*
 * Builds or wraps the delete_dialog view tree and exposes an AppCompatButton and two TextViews.
 * Each inflate overload creates the tree and hands the root to bind, and bind looks up the three
 * views and is the only path to the private constructor. A binding therefore exists only when all
 * three views were found, and none of its fields can be null.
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

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deleteallbutton;

  @NonNull
  public final TextView deletebottomtext;

  @NonNull
  public final TextView notnowdelete;

  private DeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deleteallbutton, @NonNull TextView deletebottomtext,
      @NonNull TextView notnowdelete) {
    this.rootView = rootView;
    this.deleteallbutton = deleteallbutton;
    this.deletebottomtext = deletebottomtext;
    this.notnowdelete = notnowdelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; with attachToRoot
    // false the inflated root itself comes back.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.deleteallbutton;
      // Lookups go deleteallbutton, deletebottomtext, then notnowdelete; the first that is null
      // ends the search and is named in the exception.
      AppCompatButton deleteallbutton = ViewBindings.findChildViewById(rootView, id);
      if (deleteallbutton == null) {
        break missingId;
      }

      id = R.id.deletebottomtext;
      TextView deletebottomtext = ViewBindings.findChildViewById(rootView, id);
      if (deletebottomtext == null) {
        break missingId;
      }

      id = R.id.notnowdelete;
      TextView notnowdelete = ViewBindings.findChildViewById(rootView, id);
      if (notnowdelete == null) {
        break missingId;
      }

      // ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DeleteDialogBinding((ConstraintLayout) rootView, deleteallbutton,
          deletebottomtext, notnowdelete);
    }
    // Turns the failing numeric id into a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
