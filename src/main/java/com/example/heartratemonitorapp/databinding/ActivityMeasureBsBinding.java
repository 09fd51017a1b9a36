/*
 * Holds typed references to every view in the activity_measure_bs layout, so callers need no
 * findViewById calls. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or by calling bind directly on a root inflated elsewhere. bind looks up each
 * required child by id in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes every view to the private constructor. The fields are final and
 * never change after that, and the root ConstraintLayout is exposed both through getRoot and as
 * clBloodSugar.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Implements ViewBinding so getRoot gives the layout root. Every public field holds a non-null
 * view, or a nested binding, that was found under that root when bind ran.
 */
public final class ActivityMeasureBsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the inflated root to ConstraintLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the view with id ad_layout and wraps it with
   * IncludeSmallNativeAdLayoutBinding.bind.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView arrowBack;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clBloodSugar;

  @NonNull
  public final TextView diabetesTvOpacity1;

  @NonNull
  public final TextView diabetesTvOpacity2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMeasureDropDown2;

  @NonNull
  public final ImageView ivMeasureDropDown3;

  @NonNull
  public final ImageView ivMeasureDropDown4;

  @NonNull
  public final ImageView ivMeasureDropDown5;

  @NonNull
  public final ImageView ivMeasureDropDown6;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llDiabetes;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llLowSugar;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPreDiabetes;

  @NonNull
  public final LinearLayout llReading;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llbloodSugarUnit;

  @NonNull
  public final TextView norTvOpacity1;

  @NonNull
  public final TextView norTvOpacity2;

  @NonNull
  public final TextView preTvOpacity1;

  @NonNull
  public final TextView preTvOpacity2;

  @NonNull
  public final AppCompatButton saveBs;

  @NonNull
  public final SeekBar seekbarHrValue;

  @NonNull
  public final SeekBar seekbarHrValueThree;

  @NonNull
  public final SeekBar seekbarHrValueTwo;

  @NonNull
  public final TextView slowTvOpacity1;

  @NonNull
  public final TextView slowTvOpacity2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNote;

  /**
   * The only EditText in this binding, so the only field whose text the user can edit in place.
   */
  @NonNull
  public final EditText tvReading;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so in this code instances come only from bind, which checks every argument for null
   * before calling. The constructor only stores the references, and rootView and clBloodSugar
   * receive the same object.
   */
  private ActivityMeasureBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView arrowBack,
      @NonNull ConstraintLayout clBloodSugar, @NonNull TextView diabetesTvOpacity1,
      @NonNull TextView diabetesTvOpacity2, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMeasureDropDown2, @NonNull ImageView ivMeasureDropDown3,
      @NonNull ImageView ivMeasureDropDown4, @NonNull ImageView ivMeasureDropDown5,
      @NonNull ImageView ivMeasureDropDown6, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llCondition, @NonNull LinearLayout llDiabetes,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llLowSugar,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llPreDiabetes, @NonNull LinearLayout llReading,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llbloodSugarUnit,
      @NonNull TextView norTvOpacity1, @NonNull TextView norTvOpacity2,
      @NonNull TextView preTvOpacity1, @NonNull TextView preTvOpacity2,
      @NonNull AppCompatButton saveBs, @NonNull SeekBar seekbarHrValue,
      @NonNull SeekBar seekbarHrValueThree, @NonNull SeekBar seekbarHrValueTwo,
      @NonNull TextView slowTvOpacity1, @NonNull TextView slowTvOpacity2,
      @NonNull TextView textView, @NonNull TextView textView14, @NonNull TextView tvAge,
      @NonNull TextView tvDefault, @NonNull TextView tvMale, @NonNull TextView tvNote,
      @NonNull EditText tvReading, @NonNull TextView tvState, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.arrowBack = arrowBack;
    this.clBloodSugar = clBloodSugar;
    this.diabetesTvOpacity1 = diabetesTvOpacity1;
    this.diabetesTvOpacity2 = diabetesTvOpacity2;
    this.ivDelete = ivDelete;
    this.ivMeasureDropDown2 = ivMeasureDropDown2;
    this.ivMeasureDropDown3 = ivMeasureDropDown3;
    this.ivMeasureDropDown4 = ivMeasureDropDown4;
    this.ivMeasureDropDown5 = ivMeasureDropDown5;
    this.ivMeasureDropDown6 = ivMeasureDropDown6;
    this.llAge = llAge;
    this.llCondition = llCondition;
    this.llDiabetes = llDiabetes;
    this.llGender = llGender;
    this.llLowSugar = llLowSugar;
    this.llNormal = llNormal;
    this.llNote = llNote;
    this.llPreDiabetes = llPreDiabetes;
    this.llReading = llReading;
    this.llRecord = llRecord;
    this.llbloodSugarUnit = llbloodSugarUnit;
    this.norTvOpacity1 = norTvOpacity1;
    this.norTvOpacity2 = norTvOpacity2;
    this.preTvOpacity1 = preTvOpacity1;
    this.preTvOpacity2 = preTvOpacity2;
    this.saveBs = saveBs;
    this.seekbarHrValue = seekbarHrValue;
    this.seekbarHrValueThree = seekbarHrValueThree;
    this.seekbarHrValueTwo = seekbarHrValueTwo;
    this.slowTvOpacity1 = slowTvOpacity1;
    this.slowTvOpacity2 = slowTvOpacity2;
    this.textView = textView;
    this.textView14 = textView14;
    this.tvAge = tvAge;
    this.tvDefault = tvDefault;
    this.tvMale = tvMale;
    this.tvNote = tvNote;
    this.tvReading = tvReading;
    this.tvState = tvState;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached; the caller must
   * place getRoot into a hierarchy, for example with setContentView.
   */
  @NonNull
  public static ActivityMeasureBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityMeasureBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for parent
    // while still returning the inflated root. With true it would return parent instead, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_measure_bs, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing view, root stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout. rootView must be a ConstraintLayout and
   * contain every id looked up below, otherwise bind throws.
   */
  @NonNull
  public static ActivityMeasureBsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break skips the constructor call and lands on the throw after the block, with id still
    // holding the failing lookup. Normal completion leaves through the return, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches the views below rootView, not rootView itself, for one with
      // this id.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as ad_layout is found, before the remaining lookups,
      // so it exists even if a later view here turns out to be missing and the whole call throws.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      // The cast runs after the ad_layout and arrowBack checks. If the root is not a
      // ConstraintLayout and ad_layout is missing, the result is still the NullPointerException.
      // If both views exist, a ClassCastException is thrown here before any later lookup.
      ConstraintLayout clBloodSugar = (ConstraintLayout) rootView;

      id = R.id.diabetesTvOpacity1;
      TextView diabetesTvOpacity1 = ViewBindings.findChildViewById(rootView, id);
      if (diabetesTvOpacity1 == null) {
        break missingId;
      }

      id = R.id.diabetesTvOpacity2;
      TextView diabetesTvOpacity2 = ViewBindings.findChildViewById(rootView, id);
      if (diabetesTvOpacity2 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMeasureDropDown2;
      ImageView ivMeasureDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureDropDown2 == null) {
        break missingId;
      }

      id = R.id.ivMeasureDropDown3;
      ImageView ivMeasureDropDown3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureDropDown3 == null) {
        break missingId;
      }

      id = R.id.ivMeasureDropDown4;
      ImageView ivMeasureDropDown4 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureDropDown4 == null) {
        break missingId;
      }

      id = R.id.ivMeasureDropDown5;
      ImageView ivMeasureDropDown5 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureDropDown5 == null) {
        break missingId;
      }

      id = R.id.ivMeasureDropDown6;
      ImageView ivMeasureDropDown6 = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureDropDown6 == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llCondition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.llDiabetes;
      LinearLayout llDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (llDiabetes == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llLowSugar;
      LinearLayout llLowSugar = ViewBindings.findChildViewById(rootView, id);
      if (llLowSugar == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llPreDiabetes;
      LinearLayout llPreDiabetes = ViewBindings.findChildViewById(rootView, id);
      if (llPreDiabetes == null) {
        break missingId;
      }

      id = R.id.llReading;
      LinearLayout llReading = ViewBindings.findChildViewById(rootView, id);
      if (llReading == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llbloodSugarUnit;
      LinearLayout llbloodSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (llbloodSugarUnit == null) {
        break missingId;
      }

      id = R.id.norTvOpacity1;
      TextView norTvOpacity1 = ViewBindings.findChildViewById(rootView, id);
      if (norTvOpacity1 == null) {
        break missingId;
      }

      id = R.id.norTvOpacity2;
      TextView norTvOpacity2 = ViewBindings.findChildViewById(rootView, id);
      if (norTvOpacity2 == null) {
        break missingId;
      }

      id = R.id.preTvOpacity1;
      TextView preTvOpacity1 = ViewBindings.findChildViewById(rootView, id);
      if (preTvOpacity1 == null) {
        break missingId;
      }

      id = R.id.preTvOpacity2;
      TextView preTvOpacity2 = ViewBindings.findChildViewById(rootView, id);
      if (preTvOpacity2 == null) {
        break missingId;
      }

      id = R.id.saveBs;
      AppCompatButton saveBs = ViewBindings.findChildViewById(rootView, id);
      if (saveBs == null) {
        break missingId;
      }

      id = R.id.seekbarHrValue;
      SeekBar seekbarHrValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHrValue == null) {
        break missingId;
      }

      id = R.id.seekbarHrValueThree;
      SeekBar seekbarHrValueThree = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHrValueThree == null) {
        break missingId;
      }

      id = R.id.seekbarHrValueTwo;
      SeekBar seekbarHrValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHrValueTwo == null) {
        break missingId;
      }

      id = R.id.slowTvOpacity1;
      TextView slowTvOpacity1 = ViewBindings.findChildViewById(rootView, id);
      if (slowTvOpacity1 == null) {
        break missingId;
      }

      id = R.id.slowTvOpacity2;
      TextView slowTvOpacity2 = ViewBindings.findChildViewById(rootView, id);
      if (slowTvOpacity2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvReading;
      // The generic result is typed by this assignment. If the view with id tvReading is not an
      // EditText, this line throws ClassCastException instead of reaching the missing-view path.
      EditText tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is cast again and is the same object passed as clBloodSugar.
      return new ActivityMeasureBsBinding((ConstraintLayout) rootView, binding_adLayout, arrowBack,
          clBloodSugar, diabetesTvOpacity1, diabetesTvOpacity2, ivDelete, ivMeasureDropDown2,
          ivMeasureDropDown3, ivMeasureDropDown4, ivMeasureDropDown5, ivMeasureDropDown6, llAge,
          llCondition, llDiabetes, llGender, llLowSugar, llNormal, llNote, llPreDiabetes,
          llReading, llRecord, llbloodSugarUnit, norTvOpacity1, norTvOpacity2, preTvOpacity1,
          preTvOpacity2, saveBs, seekbarHrValue, seekbarHrValueThree, seekbarHrValueTwo,
          slowTvOpacity1, slowTvOpacity2, textView, textView14, tvAge, tvDefault, tvMale, tvNote,
          tvReading, tvState, tvUnit);
    }
    // Reached only through a break, with id set to the last id tried. Example: if every view
    // through llGender exists but llLowSugar does not, id equals R.id.llLowSugar, and the message
    // ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the failure are discarded. Because the exception is unchecked,
    // callers of inflate and bind see it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
