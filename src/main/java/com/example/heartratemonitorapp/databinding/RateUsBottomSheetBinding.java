/*
 * Gives typed references to the views of the rate_us_bottom_sheet layout, so callers need no id
 * lookups of their own. Either inflate overload builds the layout and passes its root to bind.
 * bind resolves each required child by id in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find. When every view is present, the private constructor stores
 * all the references and getRoot returns the ConstraintLayout root.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RateUsBottomSheetBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * feedback and feedbacktext come from two separate ids, so both must exist in the layout even
   * though both are editable text fields.
   */
  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextInputEditText feedbacktext;

  @NonNull
  public final TextView notnow;

  @NonNull
  public final AppCompatButton play;

  /**
   * r1 to r5 are bound as ImageViews and rt1 to rt5 as TextViews; each one is required, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView r1;

  @NonNull
  public final ImageView r2;

  @NonNull
  public final ImageView r3;

  @NonNull
  public final ImageView r4;

  @NonNull
  public final ImageView r5;

  @NonNull
  public final TextView rt1;

  @NonNull
  public final TextView rt2;

  @NonNull
  public final TextView rt3;

  @NonNull
  public final TextView rt4;

  @NonNull
  public final TextView rt5;

  @NonNull
  public final TextInputLayout textField;

  /**
   * The constructor is private, so instances come only from bind after every view has been found
   * non-null; it stores the references without further checks.
   */
  private RateUsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull EditText feedback,
      @NonNull TextInputEditText feedbacktext, @NonNull TextView notnow,
      @NonNull AppCompatButton play, @NonNull ImageView r1, @NonNull ImageView r2,
      @NonNull ImageView r3, @NonNull ImageView r4, @NonNull ImageView r5, @NonNull TextView rt1,
      @NonNull TextView rt2, @NonNull TextView rt3, @NonNull TextView rt4, @NonNull TextView rt5,
      @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.feedbacktext = feedbacktext;
    this.notnow = notnow;
    this.play = play;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rt3 = rt3;
    this.rt4 = rt4;
    this.rt5 = rt5;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static RateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, and the inflater returns the layout root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.rate_us_bottom_sheet, parent, false);
    // When the flag is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported; for example, r2 is named before rt1.
    missingId: {
      id = R.id.feedback;
      EditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbacktext;
      TextInputEditText feedbacktext = ViewBindings.findChildViewById(rootView, id);
      if (feedbacktext == null) {
        break missingId;
      }

      id = R.id.notnow;
      TextView notnow = ViewBindings.findChildViewById(rootView, id);
      if (notnow == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.r1;
      ImageView r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      ImageView r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.r5;
      ImageView r5 = ViewBindings.findChildViewById(rootView, id);
      if (r5 == null) {
        break missingId;
      }

      id = R.id.rt1;
      TextView rt1 = ViewBindings.findChildViewById(rootView, id);
      if (rt1 == null) {
        break missingId;
      }

      id = R.id.rt2;
      TextView rt2 = ViewBindings.findChildViewById(rootView, id);
      if (rt2 == null) {
        break missingId;
      }

      id = R.id.rt3;
      TextView rt3 = ViewBindings.findChildViewById(rootView, id);
      if (rt3 == null) {
        break missingId;
      }

      id = R.id.rt4;
      TextView rt4 = ViewBindings.findChildViewById(rootView, id);
      if (rt4 == null) {
        break missingId;
      }

      id = R.id.rt5;
      TextView rt5 = ViewBindings.findChildViewById(rootView, id);
      if (rt5 == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups succeed; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RateUsBottomSheetBinding((ConstraintLayout) rootView, feedback, feedbacktext,
          notnow, play, r1, r2, r3, r4, r5, rt1, rt2, rt3, rt4, rt5, textField);
    }
    // Converts the numeric id into its resource name, such as
    // com.example.heartratemonitorapp:id/textField when only that lookup failed, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
