/*
 * Wraps the inflated activity_settings layout in an object that holds a typed, non-null reference
 * to each of its views that has an id, so callers can reach them without doing their own lookups.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up every
 * required view in a fixed order and passes them all to the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id rather than returning a
 * partly filled object. The only state kept is these final references into one view tree.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding always matches the tree it was built from.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as the nested binding of the included ad layout rather than as a plain View, so the
     * included layout's views are reached through this object.
     */
    @NonNull
    public final IncludeSmallNativeAdLayoutBinding adLayout;

    @NonNull
    public final ImageView arrowBack;

    @NonNull
    public final LinearLayout avChevron;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CardView cardView3;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root instead of
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout clSettings;

    @NonNull
    public final LinearLayout fChevron;

    @NonNull
    public final ImageView feedbackLock;

    @NonNull
    public final ImageView ivLines;

    @NonNull
    public final ImageView ivPrivacyMove;

    @NonNull
    public final ImageView ivRateMove;

    @NonNull
    public final ImageView ivShareMove;

    @NonNull
    public final LinearLayout langChevron;

    @NonNull
    public final LinearLayout llDarkMode;

    @NonNull
    public final LinearLayout llMeasureHr;

    @NonNull
    public final LinearLayout pChevron;

    @NonNull
    public final LinearLayout sChevron;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SwitchCompat switchBtnDarkMode;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout tratioChevron;

    @NonNull
    public final TextView whatlang;

    @NonNull
    public final TextView whatver;

    /**
     * Called only from bind, after every argument has been found and checked for null; the
     * constructor itself does no lookups or checks.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView arrowBack,
            @NonNull LinearLayout avChevron, @NonNull CardView cardView, @NonNull CardView cardView2,
            @NonNull CardView cardView3, @NonNull ConstraintLayout clSettings, @NonNull LinearLayout fChevron,
            @NonNull ImageView feedbackLock, @NonNull ImageView ivLines, @NonNull ImageView ivPrivacyMove,
            @NonNull ImageView ivRateMove, @NonNull ImageView ivShareMove, @NonNull LinearLayout langChevron,
            @NonNull LinearLayout llDarkMode, @NonNull LinearLayout llMeasureHr, @NonNull LinearLayout pChevron,
            @NonNull LinearLayout sChevron, @NonNull ScrollView scrollView, @NonNull SwitchCompat switchBtnDarkMode,
            @NonNull TextView textView, @NonNull LinearLayout tratioChevron, @NonNull TextView whatlang,
            @NonNull TextView whatver) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.arrowBack = arrowBack;
        this.avChevron = avChevron;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.clSettings = clSettings;
        this.fChevron = fChevron;
        this.feedbackLock = feedbackLock;
        this.ivLines = ivLines;
        this.ivPrivacyMove = ivPrivacyMove;
        this.ivRateMove = ivRateMove;
        this.ivShareMove = ivShareMove;
        this.langChevron = langChevron;
        this.llDarkMode = llDarkMode;
        this.llMeasureHr = llMeasureHr;
        this.pChevron = pChevron;
        this.sChevron = sChevron;
        this.scrollView = scrollView;
        this.switchBtnDarkMode = switchBtnDarkMode;
        this.textView = textView;
        this.tratioChevron = tratioChevron;
        this.whatlang = whatlang;
        this.whatver = whatver;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since it receives the addView call.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater uses parent only to build layout params. Attaching is done
        // separately below, so bind always gets the layout's own root; inflating with true would
        // return the parent instead.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: it returns a binding only when every listed view exists under rootView, and the
     * lookups run in the same order as the constructor parameters.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each step stores its id in id before searching. When a break leaves the block, id still
        // names the view that was not found, and no later view is searched.
        missingId: {
            id = R.id.ad_layout;
            // findChildViewById searches only the descendants of rootView, not rootView itself.
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            // The included view is bound through that layout's own bind, which runs before any of
            // the remaining lookups.
            IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

            id = R.id.arrowBack;
            ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
            if (arrowBack == null) {
                break missingId;
            }

            id = R.id.avChevron;
            LinearLayout avChevron = ViewBindings.findChildViewById(rootView, id);
            if (avChevron == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout therefore
            // fails here with a ClassCastException instead of the missing-view error.
            ConstraintLayout clSettings = (ConstraintLayout) rootView;

            id = R.id.fChevron;
            LinearLayout fChevron = ViewBindings.findChildViewById(rootView, id);
            if (fChevron == null) {
                break missingId;
            }

            id = R.id.feedback_lock;
            ImageView feedbackLock = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLock == null) {
                break missingId;
            }

            id = R.id.ivLines;
            ImageView ivLines = ViewBindings.findChildViewById(rootView, id);
            if (ivLines == null) {
                break missingId;
            }

            id = R.id.ivPrivacyMove;
            ImageView ivPrivacyMove = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacyMove == null) {
                break missingId;
            }

            id = R.id.ivRateMove;
            ImageView ivRateMove = ViewBindings.findChildViewById(rootView, id);
            if (ivRateMove == null) {
                break missingId;
            }

            id = R.id.ivShareMove;
            ImageView ivShareMove = ViewBindings.findChildViewById(rootView, id);
            if (ivShareMove == null) {
                break missingId;
            }

            id = R.id.langChevron;
            LinearLayout langChevron = ViewBindings.findChildViewById(rootView, id);
            if (langChevron == null) {
                break missingId;
            }

            id = R.id.llDarkMode;
            LinearLayout llDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (llDarkMode == null) {
                break missingId;
            }

            id = R.id.llMeasureHr;
            LinearLayout llMeasureHr = ViewBindings.findChildViewById(rootView, id);
            if (llMeasureHr == null) {
                break missingId;
            }

            id = R.id.pChevron;
            LinearLayout pChevron = ViewBindings.findChildViewById(rootView, id);
            if (pChevron == null) {
                break missingId;
            }

            id = R.id.sChevron;
            LinearLayout sChevron = ViewBindings.findChildViewById(rootView, id);
            if (sChevron == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.switchBtnDarkMode;
            SwitchCompat switchBtnDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchBtnDarkMode == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tratioChevron;
            LinearLayout tratioChevron = ViewBindings.findChildViewById(rootView, id);
            if (tratioChevron == null) {
                break missingId;
            }

            id = R.id.whatlang;
            TextView whatlang = ViewBindings.findChildViewById(rootView, id);
            if (whatlang == null) {
                break missingId;
            }

            id = R.id.whatver;
            TextView whatver = ViewBindings.findChildViewById(rootView, id);
            if (whatver == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the rootView
            // parameter, so rootView and clSettings end up as the same object.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_adLayout, arrowBack, avChevron,
                    cardView, cardView2, cardView3, clSettings, fChevron, feedbackLock, ivLines, ivPrivacyMove,
                    ivRateMove, ivShareMove, langChevron, llDarkMode, llMeasureHr, pChevron, sChevron, scrollView,
                    switchBtnDarkMode, textView, tratioChevron, whatlang, whatver);
        }
        // Turns the stored numeric id into its resource name in package:type/entry form, so the
        // message names the layout id. For example, a layout without whatver gets a message ending
        // in id/whatver. Only the first missing view is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
