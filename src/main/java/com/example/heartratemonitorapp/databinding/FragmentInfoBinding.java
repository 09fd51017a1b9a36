/*
 * Binds the info screen layout: the nested small ad include, twelve CardViews and six ImageViews,
 * all required. The inflate methods build the tree and pass its root to bind. Bind looks up every
 * view by id in a fixed order and stops at the first one that is absent, turning that id into the
 * exception message. Only when all nineteen lookups succeed does it call the private constructor,
 * which stores each reference in a final field. The instance therefore always mirrors one fully
 * resolved tree.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  /**
   * The twelve cards are separate fields with no array or index behind them, so code that treats
   * them as a sequence has to name each one.
   */
  @NonNull
  public final CardView cvInfo1;

  @NonNull
  public final CardView cvInfo10;

  @NonNull
  public final CardView cvInfo11;

  @NonNull
  public final CardView cvInfo12;

  @NonNull
  public final CardView cvInfo2;

  @NonNull
  public final CardView cvInfo3;

  @NonNull
  public final CardView cvInfo4;

  @NonNull
  public final CardView cvInfo5;

  @NonNull
  public final CardView cvInfo6;

  @NonNull
  public final CardView cvInfo7;

  @NonNull
  public final CardView cvInfo8;

  @NonNull
  public final CardView cvInfo9;

  /**
   * The six ImageViews are independent fields; nothing in this class pairs an icLock field with
   * any cvInfo field.
   */
  @NonNull
  public final ImageView icLock1;

  @NonNull
  public final ImageView icLock2;

  @NonNull
  public final ImageView icLock3;

  @NonNull
  public final ImageView icLock4;

  @NonNull
  public final ImageView icLock5;

  @NonNull
  public final ImageView icLock6;

  /**
   * Parameter order follows the lookup order in bind, not numeric order, so cvInfo10 to cvInfo12
   * come right after cvInfo1. All twelve card parameters share one type, so a swapped argument
   * would still compile and would bind the wrong view to a field.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull CardView cvInfo1,
      @NonNull CardView cvInfo10, @NonNull CardView cvInfo11, @NonNull CardView cvInfo12,
      @NonNull CardView cvInfo2, @NonNull CardView cvInfo3, @NonNull CardView cvInfo4,
      @NonNull CardView cvInfo5, @NonNull CardView cvInfo6, @NonNull CardView cvInfo7,
      @NonNull CardView cvInfo8, @NonNull CardView cvInfo9, @NonNull ImageView icLock1,
      @NonNull ImageView icLock2, @NonNull ImageView icLock3, @NonNull ImageView icLock4,
      @NonNull ImageView icLock5, @NonNull ImageView icLock6) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cvInfo1 = cvInfo1;
    this.cvInfo10 = cvInfo10;
    this.cvInfo11 = cvInfo11;
    this.cvInfo12 = cvInfo12;
    this.cvInfo2 = cvInfo2;
    this.cvInfo3 = cvInfo3;
    this.cvInfo4 = cvInfo4;
    this.cvInfo5 = cvInfo5;
    this.cvInfo6 = cvInfo6;
    this.cvInfo7 = cvInfo7;
    this.cvInfo8 = cvInfo8;
    this.cvInfo9 = cvInfo9;
    this.icLock1 = icLock1;
    this.icLock2 = icLock2;
    this.icLock3 = icLock3;
    this.icLock4 = icLock4;
    this.icLock5 = icLock5;
    this.icLock6 = icLock6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; the optional attach is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A view found under an id but of a different class than the local's type throws
      // ClassCastException at the assignment rather than taking the break.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class; the result is kept as
      // adLayout.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      // Lookups follow name order compared as strings, so cvInfo10, cvInfo11 and cvInfo12 are
      // checked before cvInfo2. If cvInfo2 and cvInfo10 are both absent, the error names cvInfo10.
      id = R.id.cvInfo1;
      CardView cvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo1 == null) {
        break missingId;
      }

      id = R.id.cvInfo10;
      CardView cvInfo10 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo10 == null) {
        break missingId;
      }

      id = R.id.cvInfo11;
      CardView cvInfo11 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo11 == null) {
        break missingId;
      }

      id = R.id.cvInfo12;
      CardView cvInfo12 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo12 == null) {
        break missingId;
      }

      id = R.id.cvInfo2;
      CardView cvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo2 == null) {
        break missingId;
      }

      id = R.id.cvInfo3;
      CardView cvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo3 == null) {
        break missingId;
      }

      id = R.id.cvInfo4;
      CardView cvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo4 == null) {
        break missingId;
      }

      id = R.id.cvInfo5;
      CardView cvInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo5 == null) {
        break missingId;
      }

      id = R.id.cvInfo6;
      CardView cvInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo6 == null) {
        break missingId;
      }

      id = R.id.cvInfo7;
      CardView cvInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo7 == null) {
        break missingId;
      }

      id = R.id.cvInfo8;
      CardView cvInfo8 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo8 == null) {
        break missingId;
      }

      id = R.id.cvInfo9;
      CardView cvInfo9 = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo9 == null) {
        break missingId;
      }

      // The ImageView ids use underscores (ic_lock1) while the fields are camel case (icLock1);
      // any error message shows the id, not the field name.
      id = R.id.ic_lock1;
      ImageView icLock1 = ViewBindings.findChildViewById(rootView, id);
      if (icLock1 == null) {
        break missingId;
      }

      id = R.id.ic_lock2;
      ImageView icLock2 = ViewBindings.findChildViewById(rootView, id);
      if (icLock2 == null) {
        break missingId;
      }

      id = R.id.ic_lock3;
      ImageView icLock3 = ViewBindings.findChildViewById(rootView, id);
      if (icLock3 == null) {
        break missingId;
      }

      id = R.id.ic_lock4;
      ImageView icLock4 = ViewBindings.findChildViewById(rootView, id);
      if (icLock4 == null) {
        break missingId;
      }

      id = R.id.ic_lock5;
      ImageView icLock5 = ViewBindings.findChildViewById(rootView, id);
      if (icLock5 == null) {
        break missingId;
      }

      id = R.id.ic_lock6;
      ImageView icLock6 = ViewBindings.findChildViewById(rootView, id);
      if (icLock6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentInfoBinding((ConstraintLayout) rootView, binding_adLayout, cvInfo1,
          cvInfo10, cvInfo11, cvInfo12, cvInfo2, cvInfo3, cvInfo4, cvInfo5, cvInfo6, cvInfo7,
          cvInfo8, cvInfo9, icLock1, icLock2, icLock3, icLock4, icLock5, icLock6);
    }
    // Reached only by a break. id still holds the last id assigned, which is the one whose lookup
    // returned null, and getResourceName expands it to a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
