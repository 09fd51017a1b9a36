/*
 * Builds or wraps the exit_dialog view tree and exposes a FrameLayout, a cancel TextView, a
 * LottieAnimationView from the Airbnb Lottie library and an exit AppCompatButton. The inflate
 * overloads create the tree and pass the root to bind, which checks the four views in a fixed
 * order and constructs the binding only when all are present. Each field is non-null once an
 * instance exists, so callers need no null checks.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.heartratemonitorapp.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAD;

  @NonNull
  public final TextView cancelexit;

  @NonNull
  public final LottieAnimationView exitAnim;

  @NonNull
  public final AppCompatButton exitButton;

  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAD,
      @NonNull TextView cancelexit, @NonNull LottieAnimationView exitAnim,
      @NonNull AppCompatButton exitButton) {
    this.rootView = rootView;
    this.bannerAD = bannerAD;
    this.cancelexit = cancelexit;
    this.exitAnim = exitAnim;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bannerAD;
      // Lookups go bannerAD, cancelexit, exitAnim, exitButton; the first one missing stops the
      // search and is the one reported.
      FrameLayout bannerAD = ViewBindings.findChildViewById(rootView, id);
      if (bannerAD == null) {
        break missingId;
      }

      id = R.id.cancelexit;
      TextView cancelexit = ViewBindings.findChildViewById(rootView, id);
      if (cancelexit == null) {
        break missingId;
      }

      id = R.id.exitAnim;
      // Typed as LottieAnimationView, so the layout must declare that class under this id.
      LottieAnimationView exitAnim = ViewBindings.findChildViewById(rootView, id);
      if (exitAnim == null) {
        break missingId;
      }

      id = R.id.exitButton;
      AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ExitDialogBinding((ConstraintLayout) rootView, bannerAD, cancelexit, exitAnim,
          exitButton);
    }
    // Reached only by a break; resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
