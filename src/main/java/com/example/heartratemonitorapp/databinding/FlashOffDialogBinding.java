/*
 * Builds or wraps the flash_off_dialog view tree and exposes its single TextView, with bind doing
 * the lookup and construction for both inflate overloads.
 */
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

public final class FlashOffDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView upperDialogTv;

  private FlashOffDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView upperDialogTv) {
    this.rootView = rootView;
    this.upperDialogTv = upperDialogTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashOffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashOffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.flash_off_dialog, parent, false);
    if (attachToParent) {
      // NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashOffDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.upper_dialog_tv;
      // The id upper_dialog_tv maps to the field upperDialogTv, with underscores dropped and the
      // following letters capitalised.
      TextView upperDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (upperDialogTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FlashOffDialogBinding((ConstraintLayout) rootView, upperDialogTv);
    }
    // Resolves the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
