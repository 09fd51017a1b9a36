/*
 * Wraps the inflated hr_current_status_bottom_sheet layout in one object whose final fields hold
 * each required view, so callers reach them without repeated id lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves 32 ids in a fixed order and calls
 * the private constructor only after every lookup has found a view. A missing id stops binding
 * with a NullPointerException naming that id, so no half-filled object is returned. Fields are
 * assigned once in the constructor, and getRoot exposes the root so the whole tree can be placed
 * on screen.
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

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class HrCurrentStatusBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.container below the root; bind checks it first, so a missing container is
   * reported before any other gap.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * First of ten CardView fields; each shares its suffix with an ivTick ImageView field further
   * down, except that this group uses cvSwiming while the image uses ivTickSwimming, so search
   * both spellings when renaming.
   */
  @NonNull
  public final CardView cvCycling;

  @NonNull
  public final CardView cvExercise;

  @NonNull
  public final CardView cvJumping;

  @NonNull
  public final CardView cvLying;

  @NonNull
  public final CardView cvMeditation;

  @NonNull
  public final CardView cvRunning;

  @NonNull
  public final CardView cvSitting;

  @NonNull
  public final CardView cvStanding;

  @NonNull
  public final CardView cvSwiming;

  @NonNull
  public final CardView cvWalking;

  /**
   * Bound from the id hr_current_status_bottom_sheet_save_button; the field name is the camel-case
   * form of that id.
   */
  @NonNull
  public final AppCompatButton hrCurrentStatusBottomSheetSaveButton;

  /**
   * Ten ImageView fields follow, each looked up in bind after the save button and before any
   * TextView.
   */
  @NonNull
  public final ImageView ivTickCycling;

  @NonNull
  public final ImageView ivTickExercise;

  @NonNull
  public final ImageView ivTickJumping;

  @NonNull
  public final ImageView ivTickLying;

  @NonNull
  public final ImageView ivTickMeditation;

  @NonNull
  public final ImageView ivTickRunning;

  @NonNull
  public final ImageView ivTickSitting;

  @NonNull
  public final ImageView ivTickStanding;

  @NonNull
  public final ImageView ivTickSwimming;

  @NonNull
  public final ImageView ivTickWalking;

  /**
   * Ten TextView fields in the order tv1, tv10, tv2 through tv9, the same order used by the
   * constructor parameters and by bind, so tv10 is resolved second among them, not last.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * Only bind calls this, passing views already checked non-null; it only stores each argument, so
   * adding a view means adding a field, a parameter here and a lookup in bind in matching
   * positions.
   */
  private HrCurrentStatusBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull CardView cvCycling, @NonNull CardView cvExercise,
      @NonNull CardView cvJumping, @NonNull CardView cvLying, @NonNull CardView cvMeditation,
      @NonNull CardView cvRunning, @NonNull CardView cvSitting, @NonNull CardView cvStanding,
      @NonNull CardView cvSwiming, @NonNull CardView cvWalking,
      @NonNull AppCompatButton hrCurrentStatusBottomSheetSaveButton, @NonNull ImageView ivTickCycling,
      @NonNull ImageView ivTickExercise, @NonNull ImageView ivTickJumping,
      @NonNull ImageView ivTickLying, @NonNull ImageView ivTickMeditation,
      @NonNull ImageView ivTickRunning, @NonNull ImageView ivTickSitting,
      @NonNull ImageView ivTickStanding, @NonNull ImageView ivTickSwimming,
      @NonNull ImageView ivTickWalking, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9) {
    this.rootView = rootView;
    this.container = container;
    this.cvCycling = cvCycling;
    this.cvExercise = cvExercise;
    this.cvJumping = cvJumping;
    this.cvLying = cvLying;
    this.cvMeditation = cvMeditation;
    this.cvRunning = cvRunning;
    this.cvSitting = cvSitting;
    this.cvStanding = cvStanding;
    this.cvSwiming = cvSwiming;
    this.cvWalking = cvWalking;
    this.hrCurrentStatusBottomSheetSaveButton = hrCurrentStatusBottomSheetSaveButton;
    this.ivTickCycling = ivTickCycling;
    this.ivTickExercise = ivTickExercise;
    this.ivTickJumping = ivTickJumping;
    this.ivTickLying = ivTickLying;
    this.ivTickMeditation = ivTickMeditation;
    this.ivTickRunning = ivTickRunning;
    this.ivTickSitting = ivTickSitting;
    this.ivTickStanding = ivTickStanding;
    this.ivTickSwimming = ivTickSwimming;
    this.ivTickWalking = ivTickWalking;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of plain View, which the ViewBinding
   * interface allows as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached with no layout params taken from
   * a parent until the caller adds it somewhere.
   */
  @NonNull
  public static HrCurrentStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static HrCurrentStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root that suit that parent.
    View root = inflater.inflate(R.layout.hr_current_status_bottom_sheet, parent, false);
    // Attaching is done here by hand rather than by the inflater, so root stays the inflated
    // layout itself instead of the parent that an attaching inflate call returns.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every id; the labelled block lets each failed check jump
   * to one shared error path while id still holds the id that failed.
   */
  @NonNull
  public static HrCurrentStatusBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id in the outer variable before searching, so after a break id names
      // exactly the lookup that returned null.
      id = R.id.container;
      // The generic return of findChildViewById is cast to the declared type on assignment, so a
      // view of a different class under this id throws ClassCastException rather than yielding
      // null.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvCycling;
      CardView cvCycling = ViewBindings.findChildViewById(rootView, id);
      if (cvCycling == null) {
        break missingId;
      }

      id = R.id.cvExercise;
      CardView cvExercise = ViewBindings.findChildViewById(rootView, id);
      if (cvExercise == null) {
        break missingId;
      }

      id = R.id.cvJumping;
      CardView cvJumping = ViewBindings.findChildViewById(rootView, id);
      if (cvJumping == null) {
        break missingId;
      }

      // Example: if the layout lacked cvLying, the lookups for container, cvCycling, cvExercise
      // and cvJumping succeed, this one returns null, and control leaves the block with id equal
      // to R.id.cvLying; later checks never run, so only the first gap is reported.
      id = R.id.cvLying;
      CardView cvLying = ViewBindings.findChildViewById(rootView, id);
      if (cvLying == null) {
        break missingId;
      }

      id = R.id.cvMeditation;
      CardView cvMeditation = ViewBindings.findChildViewById(rootView, id);
      if (cvMeditation == null) {
        break missingId;
      }

      id = R.id.cvRunning;
      CardView cvRunning = ViewBindings.findChildViewById(rootView, id);
      if (cvRunning == null) {
        break missingId;
      }

      id = R.id.cvSitting;
      CardView cvSitting = ViewBindings.findChildViewById(rootView, id);
      if (cvSitting == null) {
        break missingId;
      }

      id = R.id.cvStanding;
      CardView cvStanding = ViewBindings.findChildViewById(rootView, id);
      if (cvStanding == null) {
        break missingId;
      }

      id = R.id.cvSwiming;
      CardView cvSwiming = ViewBindings.findChildViewById(rootView, id);
      if (cvSwiming == null) {
        break missingId;
      }

      id = R.id.cvWalking;
      CardView cvWalking = ViewBindings.findChildViewById(rootView, id);
      if (cvWalking == null) {
        break missingId;
      }

      id = R.id.hr_current_status_bottom_sheet_save_button;
      AppCompatButton hrCurrentStatusBottomSheetSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (hrCurrentStatusBottomSheetSaveButton == null) {
        break missingId;
      }

      id = R.id.ivTickCycling;
      ImageView ivTickCycling = ViewBindings.findChildViewById(rootView, id);
      if (ivTickCycling == null) {
        break missingId;
      }

      id = R.id.ivTickExercise;
      ImageView ivTickExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivTickExercise == null) {
        break missingId;
      }

      id = R.id.ivTickJumping;
      ImageView ivTickJumping = ViewBindings.findChildViewById(rootView, id);
      if (ivTickJumping == null) {
        break missingId;
      }

      id = R.id.ivTickLying;
      ImageView ivTickLying = ViewBindings.findChildViewById(rootView, id);
      if (ivTickLying == null) {
        break missingId;
      }

      id = R.id.ivTickMeditation;
      ImageView ivTickMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivTickMeditation == null) {
        break missingId;
      }

      id = R.id.ivTickRunning;
      ImageView ivTickRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivTickRunning == null) {
        break missingId;
      }

      id = R.id.ivTickSitting;
      ImageView ivTickSitting = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSitting == null) {
        break missingId;
      }

      id = R.id.ivTickStanding;
      ImageView ivTickStanding = ViewBindings.findChildViewById(rootView, id);
      if (ivTickStanding == null) {
        break missingId;
      }

      id = R.id.ivTickSwimming;
      ImageView ivTickSwimming = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSwimming == null) {
        break missingId;
      }

      id = R.id.ivTickWalking;
      ImageView ivTickWalking = ViewBindings.findChildViewById(rootView, id);
      if (ivTickWalking == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv10 is checked right after tv1, matching the field and parameter order rather than
      // numeric order.
      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HrCurrentStatusBottomSheetBinding((ConstraintLayout) rootView, container,
          cvCycling, cvExercise, cvJumping, cvLying, cvMeditation, cvRunning, cvSitting,
          cvStanding, cvSwiming, cvWalking, hrCurrentStatusBottomSheetSaveButton,
          ivTickCycling, ivTickExercise, ivTickJumping, ivTickLying, ivTickMeditation,
          ivTickRunning, ivTickSitting, ivTickStanding, ivTickSwimming, ivTickWalking, tv1,
          tv10, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
    }
    // Converts the failing integer id into its full resource name, of the form package:id/entry,
    // so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must survive a layout lacking one of these views have to catch this exception
    // around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
