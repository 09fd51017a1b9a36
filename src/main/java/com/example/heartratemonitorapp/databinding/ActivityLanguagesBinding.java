/*
 * Binds the language screen's layout to typed references. Both inflate overloads end in bind,
 * which resolves a nested ad-layout binding, a back arrow, a RecyclerView, two TextViews and a
 * LinearLayout by resource ID. The private constructor keeps these in final fields. A missing
 * child aborts binding with a NullPointerException that names it, so no partly filled binding is
 * returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView backarrow;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching for it.
   */
  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView skipLang;

  @NonNull
  public final TextView titlebig;

  @NonNull
  public final LinearLayout topText;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView backarrow,
      @NonNull ConstraintLayout clLanguage, @NonNull RecyclerView rvLanguage,
      @NonNull TextView skipLang, @NonNull TextView titlebig, @NonNull LinearLayout topText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backarrow = backarrow;
    this.clLanguage = clLanguage;
    this.rvLanguage = rvLanguage;
    this.skipLang = skipLang;
    this.titlebig = titlebig;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root, while parent still
    // supplies layout params. The view is attached afterwards only when asked, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss, id still holds the ID just searched. The message therefore names the first absent
    // child in this order: ad_layout, backarrow, rvLanguage, skipLang, titlebig, topText.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

      id = R.id.backarrow;
      ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
      if (backarrow == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      ConstraintLayout clLanguage = (ConstraintLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.skipLang;
      TextView skipLang = ViewBindings.findChildViewById(rootView, id);
      if (skipLang == null) {
        break missingId;
      }

      id = R.id.titlebig;
      TextView titlebig = ViewBindings.findChildViewById(rootView, id);
      if (titlebig == null) {
        break missingId;
      }

      id = R.id.topText;
      LinearLayout topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ActivityLanguagesBinding((ConstraintLayout) rootView, binding_adLayout, backarrow,
          clLanguage, rvLanguage, skipLang, titlebig, topText);
    }
    // Converts the numeric ID to its resource name so the exception text points at the view; a
    // missing skipLang yields a name ending in id/skipLang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
