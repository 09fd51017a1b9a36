/*
 * Turns the premium screen layout into one object holding typed references to its views: prices,
 * plan rows, feature rows, texts, guidelines and the subscribe button. inflate builds the view
 * tree from the layout resource and hands the root to bind. bind looks each required view up under
 * the root in a fixed order and returns a binding only when every lookup succeeds. Otherwise it
 * throws, naming the first absent view. The root itself is never looked up. It is cast to
 * ConstraintLayout and serves as both rootView and clRootPremium, so those two fields always refer
 * to one object.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clRootPremium, since bind passes the one cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Note;

  @NonNull
  public final AppCompatButton btSubscribe;

  @NonNull
  public final ConstraintLayout clRootPremium;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  @NonNull
  public final TextView des3;

  /**
   * Guideline fields are looked up like any other view and must exist in the layout, even though
   * they only position other views.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final TextView howToUnsubscribe;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBpInfo;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Despite the ll prefix, this field is typed as ConstraintLayout, and bind requires the found
   * view to be one.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RelativeLayout monthly;

  @NonNull
  public final TextView priceMonthly;

  @NonNull
  public final TextView priceWeekly;

  @NonNull
  public final TextView priceYearly;

  @NonNull
  public final RelativeLayout rvAd;

  @NonNull
  public final RelativeLayout rvBpInfo;

  @NonNull
  public final RelativeLayout rvFeedback;

  @NonNull
  public final RelativeLayout rvSteps;

  @NonNull
  public final RelativeLayout rvUnlockChart;

  @NonNull
  public final TextView simulator;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind; only its absence fails.
   */
  @NonNull
  public final View vb;

  @NonNull
  public final RelativeLayout weekly;

  @NonNull
  public final RelativeLayout yearly;

  /**
   * Private, and called only from bind, so every argument has already passed its null check before
   * it reaches here.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Note,
      @NonNull AppCompatButton btSubscribe, @NonNull ConstraintLayout clRootPremium,
      @NonNull ImageView close, @NonNull CardView cv, @NonNull TextView des1, @NonNull TextView des2,
      @NonNull TextView des3, @NonNull Guideline gl1, @NonNull Guideline glBottom,
      @NonNull TextView howToUnsubscribe, @NonNull ImageView ivAd, @NonNull ImageView ivBpInfo,
      @NonNull ImageView ivChart, @NonNull ImageView ivFeedback, @NonNull ImageView ivSteps,
      @NonNull LinearLayout ll1, @NonNull ConstraintLayout llBottom,
      @NonNull RelativeLayout monthly, @NonNull TextView priceMonthly, @NonNull TextView priceWeekly,
      @NonNull TextView priceYearly, @NonNull RelativeLayout rvAd, @NonNull RelativeLayout rvBpInfo,
      @NonNull RelativeLayout rvFeedback, @NonNull RelativeLayout rvSteps,
      @NonNull RelativeLayout rvUnlockChart, @NonNull TextView simulator, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull View vb, @NonNull RelativeLayout weekly,
      @NonNull RelativeLayout yearly) {
    // Plain field stores with no checks or copies; the argument order must match the call in bind
    // exactly, because many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.Note = Note;
    this.btSubscribe = btSubscribe;
    this.clRootPremium = clRootPremium;
    this.close = close;
    this.cv = cv;
    this.des1 = des1;
    this.des2 = des2;
    this.des3 = des3;
    this.gl1 = gl1;
    this.glBottom = glBottom;
    this.howToUnsubscribe = howToUnsubscribe;
    this.ivAd = ivAd;
    this.ivBpInfo = ivBpInfo;
    this.ivChart = ivChart;
    this.ivFeedback = ivFeedback;
    this.ivSteps = ivSteps;
    this.ll1 = ll1;
    this.llBottom = llBottom;
    this.monthly = monthly;
    this.priceMonthly = priceMonthly;
    this.priceWeekly = priceWeekly;
    this.priceYearly = priceYearly;
    this.rvAd = rvAd;
    this.rvBpInfo = rvBpInfo;
    this.rvFeedback = rvFeedback;
    this.rvSteps = rvSteps;
    this.rvUnlockChart = rvUnlockChart;
    this.simulator = simulator;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vb = vb;
    this.weekly = weekly;
    this.yearly = yearly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and the inflater has no container from which to
    // derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the call returns the layout root itself. parent, when given,
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind. If bind then throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are absent, the exception names the
      // earliest one in this sequence.
      id = R.id.Note;
      TextView Note = ViewBindings.findChildViewById(rootView, id);
      if (Note == null) {
        break missingId;
      }

      // findChildViewById returns a generic type. If the view with this id exists but is not an
      // AppCompatButton, the assignment throws ClassCastException instead of reaching the null
      // check.
      id = R.id.bt_subscribe;
      AppCompatButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, because findChildViewById searches the root's
      // descendants. id keeps the bt_subscribe value here, and a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout clRootPremium = (ConstraintLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A CardView lookup needs the CardView class on the classpath; the same null check applies
      // as for the platform widgets.
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.des_1;
      TextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des_2;
      TextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des_3;
      TextView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      // Both guidelines are required. Removing either from the layout makes bind throw even though
      // nothing else references them here.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.how_to_unsubscribe;
      TextView howToUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (howToUnsubscribe == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_bp_info;
      ImageView ivBpInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBpInfo == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      ImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // The found view must be a ConstraintLayout, or the assignment fails with
      // ClassCastException, not the missing-view exception.
      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The three plan rows, monthly, weekly and yearly, are checked separately, in this order:
      // monthly, then its price texts, then the feature rows, and weekly and yearly only near the
      // end.
      id = R.id.monthly;
      RelativeLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.price_monthly;
      TextView priceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthly == null) {
        break missingId;
      }

      id = R.id.price_weekly;
      TextView priceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (priceWeekly == null) {
        break missingId;
      }

      id = R.id.price_yearly;
      TextView priceYearly = ViewBindings.findChildViewById(rootView, id);
      if (priceYearly == null) {
        break missingId;
      }

      // The rv_ rows and the iv_ images above are independent lookups. Each row and its image must
      // both exist, and neither is found through the other.
      id = R.id.rv_ad;
      RelativeLayout rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.rv_bp_info;
      RelativeLayout rvBpInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBpInfo == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RelativeLayout rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.rv_steps;
      RelativeLayout rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.rv_unlock_chart;
      RelativeLayout rvUnlockChart = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlockChart == null) {
        break missingId;
      }

      id = R.id.simulator;
      TextView simulator = ViewBindings.findChildViewById(rootView, id);
      if (simulator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // tv, tv_1, tv_2 and tv_3 are distinct ids, mapped to the fields tv, tv1, tv2 and tv3 by
      // dropping the underscore.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Any view type passes here, so only a missing vb id can fail this step.
      id = R.id.vb;
      View vb = ViewBindings.findChildViewById(rootView, id);
      if (vb == null) {
        break missingId;
      }

      id = R.id.weekly;
      RelativeLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // yearly is the last lookup. A binding is only built after this final check passes, so no
      // partly filled binding is ever returned.
      id = R.id.yearly;
      RelativeLayout yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as clRootPremium, so both arguments are the
      // same object as the one cast earlier.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, Note, btSubscribe,
          clRootPremium, close, cv, des1, des2, des3, gl1, glBottom, howToUnsubscribe, ivAd,
          ivBpInfo, ivChart, ivFeedback, ivSteps, ll1, llBottom, monthly, priceMonthly, priceWeekly,
          priceYearly, rvAd, rvBpInfo, rvFeedback, rvSteps, rvUnlockChart, simulator, title,
          titleLayout, tv, tv1, tv2, tv3, vb, weekly, yearly);
    }
    // id holds the value set just before the failed lookup. Example: with tv_2 absent, the break
    // leaves id at R.id.tv_2, and the message ends with that name, in the form package:id/tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
