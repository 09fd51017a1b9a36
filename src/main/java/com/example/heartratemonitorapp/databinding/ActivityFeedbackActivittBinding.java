/*
 * Wraps the activity_feedback_activitt view tree in typed fields: an attachment image, a back
 * image, a submit button, five checkboxes and a text input. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up each child in a fixed order and calls the
 * private constructor only when all are found. The root is stored twice, as rootView and as
 * feedbackBg.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Holds the views of the activity_feedback_activitt layout. The root is feedbackBg. All fields are
 * non-null once bind returns.
 */
public final class ActivityFeedbackActivittBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btSubmit;

  /**
   * cb1 to cb4 and checkBox are separate views found by distinct ids. This class sets no checked
   * state and links none of them to each other.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The same object as rootView, exposed publicly under its layout id.
   */
  @NonNull
  public final ConstraintLayout feedbackBg;

  /**
   * Typed as EditText, so a layout that declares another widget under feedback_text makes bind
   * fail with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final ImageView imgAttach;

  /**
   * Argument order must match the field list used in bind's final call. Two ImageView or CheckBox
   * arguments swapped there would compile but point fields at the wrong views.
   */
  private ActivityFeedbackActivittBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImg, @NonNull ImageView back, @NonNull AppCompatButton btSubmit,
      @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout feedbackBg,
      @NonNull EditText feedbackText, @NonNull ImageView imgAttach) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.back = back;
    this.btSubmit = btSubmit;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.checkBox = checkBox;
    this.feedbackBg = feedbackBg;
    this.feedbackText = feedbackText;
    this.imgAttach = imgAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackActivittBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * root is added to parent at most once.
   */
  @NonNull
  public static ActivityFeedbackActivittBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params. Attachment happens solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_feedback_activitt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_feedback_activitt. The first absent id
   * in lookup order is the one named in the exception.
   */
  @NonNull
  public static ActivityFeedbackActivittBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // add_img is checked first, so it is the one named when several views are absent.
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      AppCompatButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      // check_box differs from cb1 through cb4 only by id. Order decides the report: with both cb3
      // and check_box missing, id still holds R.id.cb3 at the break, so cb3 is named.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // feedbackBg is the root itself, so it has no null check.
      ConstraintLayout feedbackBg = (ConstraintLayout) rootView;

      // The root cast above runs only after the first eight children are found. A root that is not
      // a ConstraintLayout then fails with ClassCastException, not with the missing-view
      // exception.
      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.img_attach;
      ImageView imgAttach = ViewBindings.findChildViewById(rootView, id);
      if (imgAttach == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and feedbackBg hold one reference.
      return new ActivityFeedbackActivittBinding((ConstraintLayout) rootView, addImg, back,
          btSubmit, cb1, cb2, cb3, cb4, checkBox, feedbackBg, feedbackText, imgAttach);
    }
    // id still holds the value of the failed lookup because each step assigns it before searching.
    // getResourceName turns that number into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
