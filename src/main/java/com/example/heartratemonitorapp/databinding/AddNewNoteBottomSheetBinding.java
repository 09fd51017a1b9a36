/*
 * Binds the add_new_note_bottom_sheet layout to typed, non-null references for its text, text
 * input field, input layout and button. inflate inflates the layout, attaches it only when asked,
 * and calls bind. bind searches the four ids in order and throws a NullPointerException naming the
 * first one it cannot find, so a binding is only created when all four exist.
 */
package com.example.heartratemonitorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AddNewNoteBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView canAddNote;

    @NonNull
    public final TextInputEditText noteName;

    @NonNull
    public final AppCompatButton saveAddNote;

    @NonNull
    public final TextInputLayout textInputLayout;

    private AddNewNoteBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView canAddNote,
            @NonNull TextInputEditText noteName, @NonNull AppCompatButton saveAddNote,
            @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.canAddNote = canAddNote;
        this.noteName = noteName;
        this.saveAddNote = saveAddNote;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddNewNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent has to be non-null for the addView call.
     */
    @NonNull
    public static AddNewNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout root, not the parent, and lets parent supply only
        // layout params.
        View root = inflater.inflate(R.layout.add_new_note_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddNewNoteBottomSheetBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // id is updated before each search, so after a break it names the view that was missing
        // and the later ids are skipped.
        missingId: {
            id = R.id.canAddNote;
            TextView canAddNote = ViewBindings.findChildViewById(rootView, id);
            if (canAddNote == null) {
                break missingId;
            }

            id = R.id.noteName;
            TextInputEditText noteName = ViewBindings.findChildViewById(rootView, id);
            if (noteName == null) {
                break missingId;
            }

            id = R.id.saveAddNote;
            AppCompatButton saveAddNote = ViewBindings.findChildViewById(rootView, id);
            if (saveAddNote == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type throws
            // ClassCastException even after all lookups succeed.
            return new AddNewNoteBottomSheetBinding((ConstraintLayout) rootView, canAddNote, noteName, saveAddNote,
                    textInputLayout);
        }
        // Example: if textInputLayout were absent, id would still hold R.id.textInputLayout, and
        // the message would end in id/textInputLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
