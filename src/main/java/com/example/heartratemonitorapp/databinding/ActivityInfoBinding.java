/*
 * Holds typed references to the views of the info screen layout R.layout.activity_info. Both
 * inflate overloads inflate that layout and pass its root to bind. bind finds each required child
 * by id, wraps the included ad section in its own binding, and calls the private constructor. A
 * missing view ends in a NullPointerException that names the first absent id in lookup order.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView backarrow;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final LinearLayout llInfoListToolbar;

  @NonNull
  public final TextView para;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlebig;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView backarrow,
      @NonNull ConstraintLayout clInfo, @NonNull LinearLayout llInfoListToolbar, @NonNull TextView para,
      @NonNull TextView title, @NonNull TextView titlebig) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backarrow = backarrow;
    this.clInfo = clInfo;
    this.llInfoListToolbar = llInfoListToolbar;
    this.para = para;
    this.title = title;
    this.titlebig = titlebig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent; parent
    // only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      // Casts the root itself, which throws ClassCastException if the root is not a
      // ConstraintLayout; this happens after the ad and backarrow lookups have succeeded.
      ConstraintLayout clInfo = (ConstraintLayout) rootView;

      id = R.id.llInfoListToolbar;
      LinearLayout llInfoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoListToolbar == null) {
        break missingId;
      }

      id = R.id.para;
      TextView para = ViewBindings.findChildViewById(rootView, id);
      if (para == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlebig;
      TextView titlebig = ViewBindings.findChildViewById(rootView, id);
      if (titlebig == null) {
        break missingId;
      }

      return new ActivityInfoBinding((ConstraintLayout) rootView, binding_adLayout, backarrow,
          clInfo, llInfoListToolbar, para, title, titlebig);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, id is
    // R.id.para when para is absent but backarrow and llInfoListToolbar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
