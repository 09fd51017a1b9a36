/*
 * Binds the info-list screen's layout to typed references. Both inflate overloads end in bind,
 * which looks up each required child by its resource ID. The private constructor then stores the
 * results in final public fields, which callers read instead of searching the view tree
 * themselves. The first required child that can't be found stops binding with a
 * NullPointerException naming that ID, so an instance exists only when every reference was
 * resolved.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class ActivityInfoListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and the same object as clInfoList, because bind passes the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included ad layout, not a plain view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView backarrow;

  /**
   * The root itself, taken by casting in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clInfoList;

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
   * There are six lock icons, ic_lock1 to ic_lock6, against twelve cards, and bind requires all
   * six.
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

  @NonNull
  public final LinearLayout llInfoToolbar;

  /**
   * Private, so instances come only from bind, which passes only arguments it has already found to
   * be non-null.
   */
  private ActivityInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView backarrow,
      @NonNull ConstraintLayout clInfoList, @NonNull CardView cvInfo1, @NonNull CardView cvInfo10,
      @NonNull CardView cvInfo11, @NonNull CardView cvInfo12, @NonNull CardView cvInfo2,
      @NonNull CardView cvInfo3, @NonNull CardView cvInfo4, @NonNull CardView cvInfo5,
      @NonNull CardView cvInfo6, @NonNull CardView cvInfo7, @NonNull CardView cvInfo8,
      @NonNull CardView cvInfo9, @NonNull ImageView icLock1, @NonNull ImageView icLock2,
      @NonNull ImageView icLock3, @NonNull ImageView icLock4, @NonNull ImageView icLock5,
      @NonNull ImageView icLock6, @NonNull LinearLayout llInfoToolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backarrow = backarrow;
    this.clInfoList = clInfoList;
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
    this.llInfoToolbar = llInfoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent still supplies the root's layout params, and the
    // inflated root stays the layout's top view, which bind expects. With attach true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_info_list, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that failed.
    // Lookups run in the order written, so when both cvInfo1 and ic_lock3 are missing, the message
    // names cvInfo1.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included ad layout is first checked for presence, then wrapped in its own binding
      // class.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      // No search is needed: the cast throws ClassCastException if the view passed to bind is not
      // a ConstraintLayout.
      ConstraintLayout clInfoList = (ConstraintLayout) rootView;

      // Cards are checked in the order cvInfo1, cvInfo10, cvInfo11, cvInfo12, then cvInfo2 to
      // cvInfo9. This order decides which missing card gets reported.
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

      id = R.id.llInfoToolbar;
      LinearLayout llInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // field.
      return new ActivityInfoListBinding((ConstraintLayout) rootView, binding_adLayout, backarrow,
          clInfoList, cvInfo1, cvInfo10, cvInfo11, cvInfo12, cvInfo2, cvInfo3, cvInfo4, cvInfo5,
          cvInfo6, cvInfo7, cvInfo8, cvInfo9, icLock1, icLock2, icLock3, icLock4, icLock5, icLock6,
          llInfoToolbar);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
