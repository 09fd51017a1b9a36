/*
 * Binds the activity_view_result layout, which has no views kept beyond its root: inflate inflates
 * it, and bind only checks and casts the root.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.heartratemonitorapp.R;

public final class ActivityViewResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityViewResultBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_view_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewResultBinding bind(@NonNull View rootView) {
        // Checks for null explicitly, because the annotation alone does not stop a null argument.
        // With no child ids to look up, the only other failure is a ClassCastException from the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityViewResultBinding((ConstraintLayout) rootView);
    }
}
