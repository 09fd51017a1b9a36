/*
 * Turns the permission screen layout into one object that holds typed references to its named
 * views. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up each required view under that root in a fixed order. It either returns a filled binding
 * or throws, naming the first view it could not find.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The inflated root. rootcon holds the same object, because bind takes both from the one cast
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llNotifications;

  @NonNull
  public final TextView nowAllow;

  @NonNull
  public final AppCompatButton permissionButton;

  /**
   * bind assigns this from the root itself by a cast, not by a child lookup, so it can never be
   * the missing view.
   */
  @NonNull
  public final ConstraintLayout rootcon;

  @NonNull
  public final TextView spantv;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button allow,
      @NonNull ImageView imageView, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llNotifications, @NonNull TextView nowAllow,
      @NonNull AppCompatButton permissionButton, @NonNull ConstraintLayout rootcon,
      @NonNull TextView spantv) {
    this.rootView = rootView;
    this.allow = allow;
    this.imageView = imageView;
    this.llCamera = llCamera;
    this.llNotifications = llNotifications;
    this.nowAllow = nowAllow;
    this.permissionButton = permissionButton;
    this.rootcon = rootcon;
    this.spantv = spantv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout root rather than the parent;
    // passing parent still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llNotifications;
      LinearLayout llNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.now_allow;
      TextView nowAllow = ViewBindings.findChildViewById(rootView, id);
      if (nowAllow == null) {
        break missingId;
      }

      id = R.id.permission_button;
      AppCompatButton permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      // The cast leaves id at the permission_button value. A root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view message.
      ConstraintLayout rootcon = (ConstraintLayout) rootView;

      id = R.id.spantv;
      TextView spantv = ViewBindings.findChildViewById(rootView, id);
      if (spantv == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((ConstraintLayout) rootView, allow, imageView, llCamera,
          llNotifications, nowAllow, permissionButton, rootcon, spantv);
    }
    // Example: if allow is absent, id still holds R.id.allow and the message ends with its full
    // resource name, in the form package:id/allow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
