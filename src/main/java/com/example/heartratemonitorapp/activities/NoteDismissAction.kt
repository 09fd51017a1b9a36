/*
 * Shows the selected notes as one line and closes the notes sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

class NoteDismissAction(
    private val activity: MeasureBsActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog?>
) : () -> Unit {

    override fun invoke() {
        // Items are joined with ", ", for example "a, b"; an empty list gives empty text.
        activity.binding.tvNote.text = activity.arrayNotesIds.joinToString(", ")
        // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll the text.
        activity.binding.tvNote.isSelected = true
        dialog.element!!.dismiss()
    }
}
