/*
 * Holds typed references to the views of the heart-rate result screen, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.activity_hr_result and hand its root to bind. bind looks up each required child by id,
 * wraps the included ad section in its own binding, and passes everything to the private
 * constructor. Since bind is the only caller of that constructor, every public field is set once
 * and is non-null. A missing view stops bind with a NullPointerException naming the first absent
 * id, and a root that is not a ConstraintLayout fails a cast inside bind.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; every field is
 * final and is assigned only in the constructor.
 */
public final class ActivityHrResultBinding implements ViewBinding {
  /**
   * The root that was inflated or bound; it is private and reached only through getRoot, which
   * gives callers its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included ad section rather than a raw View; bind builds it from the
   * child with id ad_layout.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cvAge;

  @NonNull
  public final CardView cvGender;

  @NonNull
  public final CardView cvHeartRateCurrentStatus;

  @NonNull
  public final CardView cvNote;

  @NonNull
  public final ImageView edithr;

  @NonNull
  public final TextView fastTvOpacity1;

  @NonNull
  public final TextView fastTvOpacity2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDropDownH2;

  @NonNull
  public final ImageView ivDropDownH3;

  @NonNull
  public final ImageView ivDropDownHr;

  @NonNull
  public final ImageView ivDropDownHr1;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final LinearLayout llMeasureHr;

  @NonNull
  public final TextView marqueeNotes;

  @NonNull
  public final TextView norTvOpacity1;

  @NonNull
  public final TextView norTvOpacity2;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootCon;

  @NonNull
  public final AppCompatButton saveHrData;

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
  public final TextView tvAgee;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind after each argument has passed its null check; it
   * only stores the references.
   */
  private ActivityHrResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView arrowBack,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull CardView cvAge,
      @NonNull CardView cvGender, @NonNull CardView cvHeartRateCurrentStatus,
      @NonNull CardView cvNote, @NonNull ImageView edithr, @NonNull TextView fastTvOpacity1,
      @NonNull TextView fastTvOpacity2, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDropDownH2, @NonNull ImageView ivDropDownH3,
      @NonNull ImageView ivDropDownHr, @NonNull ImageView ivDropDownHr1,
      @NonNull LinearLayout llLines, @NonNull LinearLayout llMeasureHr,
      @NonNull TextView marqueeNotes, @NonNull TextView norTvOpacity1,
      @NonNull TextView norTvOpacity2, @NonNull ConstraintLayout rootCon,
      @NonNull AppCompatButton saveHrData, @NonNull SeekBar seekbarHrValue,
      @NonNull SeekBar seekbarHrValueThree, @NonNull SeekBar seekbarHrValueTwo,
      @NonNull TextView slowTvOpacity1, @NonNull TextView slowTvOpacity2, @NonNull TextView textView,
      @NonNull TextView tvAgee, @NonNull TextView tvDate, @NonNull TextView tvHrValue,
      @NonNull TextView tvMale, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.arrowBack = arrowBack;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cvAge = cvAge;
    this.cvGender = cvGender;
    this.cvHeartRateCurrentStatus = cvHeartRateCurrentStatus;
    this.cvNote = cvNote;
    this.edithr = edithr;
    this.fastTvOpacity1 = fastTvOpacity1;
    this.fastTvOpacity2 = fastTvOpacity2;
    this.ivDelete = ivDelete;
    this.ivDropDownH2 = ivDropDownH2;
    this.ivDropDownH3 = ivDropDownH3;
    this.ivDropDownHr = ivDropDownHr;
    this.ivDropDownHr1 = ivDropDownHr1;
    this.llLines = llLines;
    this.llMeasureHr = llMeasureHr;
    this.marqueeNotes = marqueeNotes;
    this.norTvOpacity1 = norTvOpacity1;
    this.norTvOpacity2 = norTvOpacity2;
    this.rootCon = rootCon;
    this.saveHrData = saveHrData;
    this.seekbarHrValue = seekbarHrValue;
    this.seekbarHrValueThree = seekbarHrValueThree;
    this.seekbarHrValueTwo = seekbarHrValueTwo;
    this.slowTvOpacity1 = slowTvOpacity1;
    this.slowTvOpacity2 = slowTvOpacity2;
    this.textView = textView;
    this.tvAgee = tvAgee;
    this.tvDate = tvDate;
    this.tvHrValue = tvHrValue;
    this.tvMale = tvMale;
    this.tvState = tvState;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere, which suits a call such as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind needs the layout root. The parent, if given, only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.activity_hr_result, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout that lacks a required id fails here
    // too.
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere, such as one set as an activity's content; rootView
   * must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityHrResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to the single throw after it, and id is set
    // before each lookup so that it still holds the failing id at the break. Lookups run in a
    // fixed order, so if cvAge and tvState are both absent, id is R.id.cvAge when the break
    // happens and only cvAge is named.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The ad section is wrapped only after its view was found, and the nested bind receives that
      // found view, not rootView.
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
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

      id = R.id.cvHeartRateCurrentStatus;
      CardView cvHeartRateCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvHeartRateCurrentStatus == null) {
        break missingId;
      }

      id = R.id.cvNote;
      CardView cvNote = ViewBindings.findChildViewById(rootView, id);
      if (cvNote == null) {
        break missingId;
      }

      id = R.id.edithr;
      ImageView edithr = ViewBindings.findChildViewById(rootView, id);
      if (edithr == null) {
        break missingId;
      }

      id = R.id.fastTvOpacity1;
      TextView fastTvOpacity1 = ViewBindings.findChildViewById(rootView, id);
      if (fastTvOpacity1 == null) {
        break missingId;
      }

      id = R.id.fastTvOpacity2;
      TextView fastTvOpacity2 = ViewBindings.findChildViewById(rootView, id);
      if (fastTvOpacity2 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDropDownH2;
      ImageView ivDropDownH2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownH2 == null) {
        break missingId;
      }

      id = R.id.ivDropDownH3;
      ImageView ivDropDownH3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownH3 == null) {
        break missingId;
      }

      id = R.id.ivDropDownHr;
      ImageView ivDropDownHr = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownHr == null) {
        break missingId;
      }

      id = R.id.ivDropDownHr1;
      ImageView ivDropDownHr1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownHr1 == null) {
        break missingId;
      }

      id = R.id.llLines;
      LinearLayout llLines = ViewBindings.findChildViewById(rootView, id);
      if (llLines == null) {
        break missingId;
      }

      id = R.id.llMeasureHr;
      LinearLayout llMeasureHr = ViewBindings.findChildViewById(rootView, id);
      if (llMeasureHr == null) {
        break missingId;
      }

      id = R.id.marqueeNotes;
      TextView marqueeNotes = ViewBindings.findChildViewById(rootView, id);
      if (marqueeNotes == null) {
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

      // rootCon needs no lookup because it is the root itself. This cast throws ClassCastException
      // if the root is not a ConstraintLayout, and by then the earlier lookups have already
      // succeeded.
      ConstraintLayout rootCon = (ConstraintLayout) rootView;

      id = R.id.saveHrData;
      AppCompatButton saveHrData = ViewBindings.findChildViewById(rootView, id);
      if (saveHrData == null) {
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

      id = R.id.tvAgee;
      TextView tvAgee = ViewBindings.findChildViewById(rootView, id);
      if (tvAgee == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHrValue;
      TextView tvHrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHrValue == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null; rootView is cast again for the first argument.
      return new ActivityHrResultBinding((ConstraintLayout) rootView, binding_adLayout, arrowBack,
          cardView3, cardView4, cvAge, cvGender, cvHeartRateCurrentStatus, cvNote, edithr,
          fastTvOpacity1, fastTvOpacity2, ivDelete, ivDropDownH2, ivDropDownH3, ivDropDownHr,
          ivDropDownHr1, llLines, llMeasureHr, marqueeNotes, norTvOpacity1, norTvOpacity2, rootCon,
          saveHrData, seekbarHrValue, seekbarHrValueThree, seekbarHrValueTwo, slowTvOpacity1,
          slowTvOpacity2, textView, tvAgee, tvDate, tvHrValue, tvMale, tvState);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which matches the @NonNull contract of the field that
    // could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
