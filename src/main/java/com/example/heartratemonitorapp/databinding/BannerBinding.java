/*
 * Builds or wraps the banner view tree and exposes a FrameLayout container and a
 * ShimmerFrameLayout from the Facebook shimmer library. Inflation and lookup are split so that
 * bind alone checks the views and constructs the binding, and both inflate overloads end in it.
 * Both fields are non-null once an instance exists.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdContainerView;

  @NonNull
  public final ShimmerFrameLayout splashShimmer;

  private BannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdContainerView, @NonNull ShimmerFrameLayout splashShimmer) {
    this.rootView = rootView;
    this.bannerAdContainerView = bannerAdContainerView;
    this.splashShimmer = splashShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent; that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.banner_adContainerView;
      // The id banner_adContainerView is checked first, so it is the one reported if both views
      // are absent.
      FrameLayout bannerAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainerView == null) {
        break missingId;
      }

      id = R.id.splash_shimmer;
      ShimmerFrameLayout splashShimmer = ViewBindings.findChildViewById(rootView, id);
      if (splashShimmer == null) {
        break missingId;
      }

      // Cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new BannerBinding((ConstraintLayout) rootView, bannerAdContainerView, splashShimmer);
    }
    // Resolves the first missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
