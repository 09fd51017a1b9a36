/*
 * Holds typed references to the views of the activity_measure_bp layout, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already inflated root to bind directly. bind looks up
 * each view by ID in a fixed order, stops at the first one that is absent and throws. A returned
 * binding therefore has every field set. The root ConstraintLayout is kept privately and returned
 * by getRoot, while the included ad layout is wrapped in its own binding type.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references stay fixed for the life of the binding.
 */
public final class ActivityMeasureBpBinding implements ViewBinding {
  /**
   * This is the same object as clBp. bind casts the root view to ConstraintLayout for both, so a
   * root of any other type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not the included view itself but a binding built over it by
   * IncludeSmallNativeAdLayoutBinding.bind. The views inside the included layout are reached
   * through this field.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final LinearLayout bpColorsView;

  @NonNull
  public final CardView bpElevatedCv;

  @NonNull
  public final CardView bpHyper1Cv;

  @NonNull
  public final CardView bpHyper2Cv;

  @NonNull
  public final CardView bpHypertensiveCv;

  @NonNull
  public final CardView bpHypoCv;

  @NonNull
  public final LinearLayout bpLFive;

  @NonNull
  public final LinearLayout bpLFour;

  @NonNull
  public final LinearLayout bpLOne;

  @NonNull
  public final LinearLayout bpLSix;

  @NonNull
  public final LinearLayout bpLThree;

  @NonNull
  public final LinearLayout bpLTwo;

  @NonNull
  public final CardView bpNormalCv;

  @NonNull
  public final TextView bpStateTv;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  /**
   * Holds the root rather than a child. bind takes it from rootView itself instead of searching by
   * ID, so it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout clBp;

  @NonNull
  public final CardView cvAge;

  @NonNull
  public final CardView cvGender;

  @NonNull
  public final CardView cvNote;

  /**
   * The three NumberPicker fields use the com.shawnlin numberpicker library class, not the
   * platform widget, so their API is that library's.
   */
  @NonNull
  public final NumberPicker diaPicker;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDropDown1;

  @NonNull
  public final ImageView ivDropDown2;

  @NonNull
  public final ImageView ivDropDown3;

  @NonNull
  public final LinearLayout llAddBpDetails;

  @NonNull
  public final TextView marqueeNotes;

  @NonNull
  public final NumberPicker pulsePicker;

  @NonNull
  public final AppCompatButton saveBp;

  @NonNull
  public final NumberPicker sysPicker;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView tintBpIv;

  @NonNull
  public final TextView tvAgeeee;

  @NonNull
  public final TextView tvMale;

  /**
   * Takes each view in the same order as the field list. The single call in bind passes its
   * arguments by position, so adding or reordering a view means changing this parameter list and
   * that call together.
   */
  private ActivityMeasureBpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView arrowBack,
      @NonNull LinearLayout bpColorsView, @NonNull CardView bpElevatedCv,
      @NonNull CardView bpHyper1Cv, @NonNull CardView bpHyper2Cv,
      @NonNull CardView bpHypertensiveCv, @NonNull CardView bpHypoCv,
      @NonNull LinearLayout bpLFive, @NonNull LinearLayout bpLFour, @NonNull LinearLayout bpLOne,
      @NonNull LinearLayout bpLSix, @NonNull LinearLayout bpLThree, @NonNull LinearLayout bpLTwo,
      @NonNull CardView bpNormalCv, @NonNull TextView bpStateTv, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull ConstraintLayout clBp,
      @NonNull CardView cvAge, @NonNull CardView cvGender, @NonNull CardView cvNote,
      @NonNull NumberPicker diaPicker, @NonNull ImageView ivDelete, @NonNull ImageView ivDropDown1,
      @NonNull ImageView ivDropDown2, @NonNull ImageView ivDropDown3,
      @NonNull LinearLayout llAddBpDetails, @NonNull TextView marqueeNotes,
      @NonNull NumberPicker pulsePicker, @NonNull AppCompatButton saveBp,
      @NonNull NumberPicker sysPicker, @NonNull TextView textView, @NonNull ImageView tintBpIv,
      @NonNull TextView tvAgeeee, @NonNull TextView tvMale) {
    // Plain assignment only; every lookup and check has already happened in bind before this runs.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.arrowBack = arrowBack;
    this.bpColorsView = bpColorsView;
    this.bpElevatedCv = bpElevatedCv;
    this.bpHyper1Cv = bpHyper1Cv;
    this.bpHyper2Cv = bpHyper2Cv;
    this.bpHypertensiveCv = bpHypertensiveCv;
    this.bpHypoCv = bpHypoCv;
    this.bpLFive = bpLFive;
    this.bpLFour = bpLFour;
    this.bpLOne = bpLOne;
    this.bpLSix = bpLSix;
    this.bpLThree = bpLThree;
    this.bpLTwo = bpLTwo;
    this.bpNormalCv = bpNormalCv;
    this.bpStateTv = bpStateTv;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.clBp = clBp;
    this.cvAge = cvAge;
    this.cvGender = cvGender;
    this.cvNote = cvNote;
    this.diaPicker = diaPicker;
    this.ivDelete = ivDelete;
    this.ivDropDown1 = ivDropDown1;
    this.ivDropDown2 = ivDropDown2;
    this.ivDropDown3 = ivDropDown3;
    this.llAddBpDetails = llAddBpDetails;
    this.marqueeNotes = marqueeNotes;
    this.pulsePicker = pulsePicker;
    this.saveBp = saveBp;
    this.sysPicker = sysPicker;
    this.textView = textView;
    this.tintBpIv = tintBpIv;
    this.tvAgeeee = tvAgeeee;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which is the top of the inflated layout when the
    // binding was created through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached. The caller must attach it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent is still used to build
    // layout parameters, and the root is added by hand below. This way the binding is made from
    // the layout's own root, whereas LayoutInflater returns the parent when it does the attaching
    // itself.
    View root = inflater.inflate(R.layout.activity_measure_bp, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required view, this throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose IDs match, not only one built by inflate. The root must be a
   * ConstraintLayout and must contain all 36 IDs that are looked up below.
   */
  @NonNull
  public static ActivityMeasureBpBinding bind(@NonNull View rootView) {
    // The first view that cannot be found ends the lookup and is reported by its ID.
    int id;
    // id is set before each lookup and is the only value carried out of the block, so on any break
    // it names exactly the view that failed. Reaching the return inside the block skips the throw
    // that follows it.
    missingId: {
      id = R.id.ad_layout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      // That is why the root's own reference is taken by a cast further down.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included layout is bound only after it is found, so a missing ad_layout is reported
      // under its own ID before its inner views are examined.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.arrowBack;
      // No cast is written because findChildViewById is generic. A view that has this ID but a
      // different class would fail here with ClassCastException, not with the missing-view error.
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.bp_colors_view;
      LinearLayout bpColorsView = ViewBindings.findChildViewById(rootView, id);
      if (bpColorsView == null) {
        break missingId;
      }

      id = R.id.bp_elevated_cv;
      CardView bpElevatedCv = ViewBindings.findChildViewById(rootView, id);
      if (bpElevatedCv == null) {
        break missingId;
      }

      id = R.id.bp_hyper1_cv;
      CardView bpHyper1Cv = ViewBindings.findChildViewById(rootView, id);
      if (bpHyper1Cv == null) {
        break missingId;
      }

      id = R.id.bp_hyper2_cv;
      CardView bpHyper2Cv = ViewBindings.findChildViewById(rootView, id);
      if (bpHyper2Cv == null) {
        break missingId;
      }

      id = R.id.bp_hypertensive_cv;
      CardView bpHypertensiveCv = ViewBindings.findChildViewById(rootView, id);
      if (bpHypertensiveCv == null) {
        break missingId;
      }

      id = R.id.bp_hypo_cv;
      CardView bpHypoCv = ViewBindings.findChildViewById(rootView, id);
      if (bpHypoCv == null) {
        break missingId;
      }

      id = R.id.bp_l_five;
      LinearLayout bpLFive = ViewBindings.findChildViewById(rootView, id);
      if (bpLFive == null) {
        break missingId;
      }

      id = R.id.bp_l_four;
      LinearLayout bpLFour = ViewBindings.findChildViewById(rootView, id);
      if (bpLFour == null) {
        break missingId;
      }

      id = R.id.bp_l_one;
      LinearLayout bpLOne = ViewBindings.findChildViewById(rootView, id);
      if (bpLOne == null) {
        break missingId;
      }

      id = R.id.bp_l_six;
      LinearLayout bpLSix = ViewBindings.findChildViewById(rootView, id);
      if (bpLSix == null) {
        break missingId;
      }

      id = R.id.bp_l_three;
      LinearLayout bpLThree = ViewBindings.findChildViewById(rootView, id);
      if (bpLThree == null) {
        break missingId;
      }

      id = R.id.bp_l_two;
      LinearLayout bpLTwo = ViewBindings.findChildViewById(rootView, id);
      if (bpLTwo == null) {
        break missingId;
      }

      id = R.id.bp_normal_cv;
      CardView bpNormalCv = ViewBindings.findChildViewById(rootView, id);
      if (bpNormalCv == null) {
        break missingId;
      }

      id = R.id.bp_state_tv;
      TextView bpStateTv = ViewBindings.findChildViewById(rootView, id);
      if (bpStateTv == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      // Taken from the root directly, so id is not updated and no missing check applies at this
      // step.
      ConstraintLayout clBp = (ConstraintLayout) rootView;

      id = R.id.cvAge;
      CardView cvAge = ViewBindings.findChildViewById(rootView, id);
      if (cvAge == null) {
        break missingId;
      }

      id = R.id.cvGender;
      CardView cvGender = ViewBindings.findChildViewById(rootView, id);
      if (cvGender == null) {
        break missingId;
      }

      id = R.id.cvNote;
      CardView cvNote = ViewBindings.findChildViewById(rootView, id);
      if (cvNote == null) {
        break missingId;
      }

      id = R.id.dia_picker;
      NumberPicker diaPicker = ViewBindings.findChildViewById(rootView, id);
      if (diaPicker == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDropDown1;
      ImageView ivDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown1 == null) {
        break missingId;
      }

      id = R.id.ivDropDown2;
      ImageView ivDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown2 == null) {
        break missingId;
      }

      id = R.id.ivDropDown3;
      ImageView ivDropDown3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown3 == null) {
        break missingId;
      }

      id = R.id.llAddBpDetails;
      LinearLayout llAddBpDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAddBpDetails == null) {
        break missingId;
      }

      id = R.id.marqueeNotes;
      TextView marqueeNotes = ViewBindings.findChildViewById(rootView, id);
      if (marqueeNotes == null) {
        break missingId;
      }

      id = R.id.pulse_picker;
      NumberPicker pulsePicker = ViewBindings.findChildViewById(rootView, id);
      if (pulsePicker == null) {
        break missingId;
      }

      id = R.id.saveBp;
      AppCompatButton saveBp = ViewBindings.findChildViewById(rootView, id);
      if (saveBp == null) {
        break missingId;
      }

      id = R.id.sys_picker;
      NumberPicker sysPicker = ViewBindings.findChildViewById(rootView, id);
      if (sysPicker == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tint_bp_iv;
      ImageView tintBpIv = ViewBindings.findChildViewById(rootView, id);
      if (tintBpIv == null) {
        break missingId;
      }

      id = R.id.tvAgeeee;
      TextView tvAgeeee = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeeee == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. rootView is cast again for the private root
      // field, so the root field and clBp end up as the same object.
      return new ActivityMeasureBpBinding((ConstraintLayout) rootView, binding_adLayout, arrowBack,
          bpColorsView, bpElevatedCv, bpHyper1Cv, bpHyper2Cv, bpHypertensiveCv, bpHypoCv, bpLFive,
          bpLFour, bpLOne, bpLSix, bpLThree, bpLTwo, bpNormalCv, bpStateTv, cardView3, cardView4,
          cardView5, clBp, cvAge, cvGender, cvNote, diaPicker, ivDelete, ivDropDown1, ivDropDown2,
          ivDropDown3, llAddBpDetails, marqueeNotes, pulsePicker, saveBp, sysPicker, textView,
          tintBpIv, tvAgeeee, tvMale);
    }
    // Example: if bp_hypo_cv is absent, the block breaks with id equal to R.id.bp_hypo_cv.
    // getResourceName then yields that resource's full name, in the form package:id/bp_hypo_cv,
    // which reads more clearly in a stack trace than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view stops binding at once, instead of leaving a null in a
    // field declared non-null for later code to dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
