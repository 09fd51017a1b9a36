/*
 * Binds the activity_step_counter layout to typed, non-null view references. It includes a nested
 * binding for an included ad layout and a FragmentContainerView reference. inflate inflates the
 * layout without attaching it, adds it to the parent only on request, then calls bind. bind
 * searches each required id in order and throws a NullPointerException naming the first absent
 * one. When nothing is missing, it passes everything to the private constructor.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.heartratemonitorapp.R;

public final class ActivityStepCounterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The included ad layout as its own binding, so its inner views are reached through it.
     */
    @NonNull
    public final IncludeSmallNativeAdLayoutBinding adLayout;

    @NonNull
    public final ImageView backarrow;

    /**
     * Holds the root itself, cast in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout clCounter;

    @NonNull
    public final ImageView deleteAllbp;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvHistory;

    private ActivityStepCounterBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeSmallNativeAdLayoutBinding adLayout, @NonNull ImageView backarrow,
            @NonNull ConstraintLayout clCounter, @NonNull ImageView deleteAllbp,
            @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView icLock,
            @NonNull LinearLayout linearLayout, @NonNull TextView tvCounter, @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.backarrow = backarrow;
        this.clCounter = clCounter;
        this.deleteAllbp = deleteAllbp;
        this.fragmentContainerView = fragmentContainerView;
        this.icLock = icLock;
        this.linearLayout = linearLayout;
        this.tvCounter = tvCounter;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStepCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ActivityStepCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root; parent only provides layout params.
        View root = inflater.inflate(R.layout.activity_step_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStepCounterBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each id is recorded before its lookup, so the break leaves the failing id in id.
        missingId: {
            id = R.id.ad_layout;
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            // Binding of the included view is handed to IncludeSmallNativeAdLayoutBinding.bind
            // before backarrow is searched.
            IncludeSmallNativeAdLayoutBinding binding_adLayout = IncludeSmallNativeAdLayoutBinding.bind(adLayout);

            id = R.id.backarrow;
            ImageView backarrow = ViewBindings.findChildViewById(rootView, id);
            if (backarrow == null) {
                break missingId;
            }

            // findChildViewById does not test rootView itself, so the root is cast directly. A
            // non-ConstraintLayout root throws ClassCastException at this point.
            ConstraintLayout clCounter = (ConstraintLayout) rootView;

            id = R.id.deleteAllbp;
            ImageView deleteAllbp = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllbp == null) {
                break missingId;
            }

            id = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.ic_lock;
            ImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvCounter;
            TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; clCounter and the rootView argument
            // are the same object.
            return new ActivityStepCounterBinding((ConstraintLayout) rootView, binding_adLayout, backarrow, clCounter,
                    deleteAllbp, fragmentContainerView, icLock, linearLayout, tvCounter, tvHistory);
        }
        // Example: without tvHistory, id still holds R.id.tvHistory, and the message ends in its
        // resource name, id/tvHistory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
