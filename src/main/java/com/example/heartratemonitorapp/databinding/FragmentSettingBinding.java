/*
 * Binds the fragment_setting layout to final typed fields. An inflate overload expands the layout
 * and passes its root to bind. bind looks up each required child by id and builds nested bindings
 * for the two included ad views. It then calls a private constructor that only stores the
 * references. bind throws on the first absent id, so a returned binding never has a null view.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The outer view that getRoot returns; bind casts the incoming root to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a plain view: built from the view found under ad_layout.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final IncludeNoMediaNativeAdLayoutBinding adLayout2;

  @NonNull
  public final ConstraintLayout adLayoutMain;

  @NonNull
  public final CardView cvCounter;

  @NonNull
  public final CardView cvHistory;

  @NonNull
  public final ImageView deleteAllbp;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final FrameLayout innerFragment;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so each instance has passed through bind's lookup and null checks.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout,
      @NonNull IncludeNoMediaNativeAdLayoutBinding adLayout2,
      @NonNull ConstraintLayout adLayoutMain, @NonNull CardView cvCounter,
      @NonNull CardView cvHistory, @NonNull ImageView deleteAllbp, @NonNull ImageView icLock,
      @NonNull FrameLayout innerFragment, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvCounter, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayout2 = adLayout2;
    this.adLayoutMain = adLayoutMain;
    this.cvCounter = cvCounter;
    this.cvHistory = cvHistory;
    this.deleteAllbp = deleteAllbp;
    this.icLock = icLock;
    this.innerFragment = innerFragment;
    this.linearLayout = linearLayout;
    this.tvCounter = tvCounter;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach even when attachToParent is true, so the root is added
   * manually afterwards; that path expects a non-null parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order; only the first missing one is reported even if several are
   * absent.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Breaking out skips the constructor and leaves id holding the failed id. If cvCounter is
    // found but cvHistory is not, the exception names cvHistory's resource.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.ad_layout2;
      View adLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adLayout2 == null) {
        break missingId;
      }
      IncludeNoMediaNativeAdLayoutBinding binding_adLayout2 = IncludeNoMediaNativeAdLayoutBinding.bind(adLayout2);

      id = R.id.adLayoutMain;
      ConstraintLayout adLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutMain == null) {
        break missingId;
      }

      id = R.id.cvCounter;
      CardView cvCounter = ViewBindings.findChildViewById(rootView, id);
      if (cvCounter == null) {
        break missingId;
      }

      id = R.id.cvHistory;
      CardView cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.deleteAllbp;
      ImageView deleteAllbp = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllbp == null) {
        break missingId;
      }

      // The resource id is ic_lock while the field is icLock, so a search by name must cover both
      // spellings.
      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.innerFragment;
      FrameLayout innerFragment = ViewBindings.findChildViewById(rootView, id);
      if (innerFragment == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The root cast needs the layout's outer element to be a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, binding_adLayout,
          binding_adLayout2, adLayoutMain, cvCounter, cvHistory, deleteAllbp, icLock, innerFragment,
          linearLayout, tvCounter, tvHistory);
    }
    // Gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
