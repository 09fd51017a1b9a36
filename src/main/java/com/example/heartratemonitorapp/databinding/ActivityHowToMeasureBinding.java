package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.heartratemonitorapp.R;

/**
 * Holds the views of the activity_how_to_measure layout. Its root is the LinearLayout
 * llHowToMeasure. All fields are non-null once bind returns.
 */
public final class ActivityHowToMeasureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton gotitbutton;

  @NonNull
  public final LottieAnimationView heartBeatGraphAnim;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout llHowToMeasure;

  private ActivityHowToMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton gotitbutton, @NonNull LottieAnimationView heartBeatGraphAnim,
      @NonNull ImageView ivCross, @NonNull LinearLayout llHowToMeasure) {
    this.rootView = rootView;
    this.gotitbutton = gotitbutton;
    this.heartBeatGraphAnim = heartBeatGraphAnim;
    this.ivCross = ivCross;
    this.llHowToMeasure = llHowToMeasure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
   * root is added to parent at most once.
   */
  @NonNull
  public static ActivityHowToMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_how_to_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of activity_how_to_measure. The first absent id in
   * lookup order is the one named in the exception.
   */
  @NonNull
  public static ActivityHowToMeasureBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gotitbutton;
      AppCompatButton gotitbutton = ViewBindings.findChildViewById(rootView, id);
      if (gotitbutton == null) {
        break missingId;
      }

      id = R.id.heartBeatGraphAnim;
      LottieAnimationView heartBeatGraphAnim = ViewBindings.findChildViewById(rootView, id);
      if (heartBeatGraphAnim == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      // llHowToMeasure is the root itself, so it has no null check.
      LinearLayout llHowToMeasure = (LinearLayout) rootView;

      return new ActivityHowToMeasureBinding((LinearLayout) rootView, gotitbutton,
          heartBeatGraphAnim, ivCross, llHowToMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
