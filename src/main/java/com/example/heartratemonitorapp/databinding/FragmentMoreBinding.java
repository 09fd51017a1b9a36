/*
 * Binds the fragment_more layout to typed fields. inflate expands the layout resource and forwards
 * the root to bind, which finds each required child by id. bind wraps the two included ad views in
 * nested bindings and hands everything to a private constructor that only stores references.
 * clMore is not looked up: it is the root view itself, so it and getRoot() give the same object.
 * If any listed id is absent under the root, bind throws and names that id; the caller never
 * receives a binding with a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object later stored in clMore.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the view with id ad_layout; its own fields come from
   * IncludeSmallNativeAdLayoutBinding.bind.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  /**
   * Nested binding for the view under ad_layout2, built by
   * IncludeNoMediaNativeAdLayoutBinding.bind.
   */
  @NonNull
  public final IncludeNoMediaNativeAdLayoutBinding adLayout2;

  @NonNull
  public final ConstraintLayout adLayoutMain;

  @NonNull
  public final AppCompatButton btnStart;

  /**
   * Refers to the root itself rather than a child, so it has no separate id lookup in bind.
   */
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llBloodSugar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ConstraintLayout llToolbarCounter;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvMeasureHr;

  /**
   * Takes every view already resolved; making it private means the only way to get an instance is
   * through bind's null checks.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout,
      @NonNull IncludeNoMediaNativeAdLayoutBinding adLayout2,
      @NonNull ConstraintLayout adLayoutMain, @NonNull AppCompatButton btnStart,
      @NonNull ConstraintLayout clMore, @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout llBloodSugar, @NonNull LinearLayout llInfo,
      @NonNull ConstraintLayout llToolbarCounter, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tvMeasureHr) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayout2 = adLayout2;
    this.adLayoutMain = adLayoutMain;
    this.btnStart = btnStart;
    this.clMore = clMore;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout6 = linearLayout6;
    this.llBloodSugar = llBloodSugar;
    this.llInfo = llInfo;
    this.llToolbarCounter = llToolbarCounter;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvMeasureHr = tvMeasureHr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the returned root is detached and has no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater with attach set to false so it only shapes layout params.
   * addView runs only when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in the order the fields are declared and builds the
   * binding only if all are present.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A labeled block is used so that any null lookup can jump straight to the error path, with id
    // holding the id that failed. If btnStart were absent, for example, the break would leave id
    // as R.id.btnStart.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included view is bound before the next lookup, so a problem inside the included layout
      // shows up before later ids in this method are checked.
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

      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Cast directly from the root with no lookup and no update of id, so a wrong root type shows
      // up here as a ClassCastException, not as a missing-view message.
      ConstraintLayout clMore = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.llBloodSugar;
      LinearLayout llBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (llBloodSugar == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llToolbarCounter;
      ConstraintLayout llToolbarCounter = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarCounter == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvMeasureHr;
      TextView tvMeasureHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHr == null) {
        break missingId;
      }

      // Runs only after every required view was found.
      return new FragmentMoreBinding((ConstraintLayout) rootView, binding_adLayout,
          binding_adLayout2, adLayoutMain, btnStart, clMore, imageView2, imageView4, imageView5,
          linearLayout6, llBloodSugar, llInfo, llToolbarCounter, textView10, textView11, textView12,
          textView8, textView9, tvMeasureHr);
    }
    // Turns the int id into its full resource name so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
