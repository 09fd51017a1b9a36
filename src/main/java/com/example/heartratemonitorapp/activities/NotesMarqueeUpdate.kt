/*
 * Shows the chosen note IDs as one comma-separated line in the marquee view, then closes the notes
 * sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class NotesMarqueeUpdate(
    private val activity: MeasureBpActivity,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : Function0<Unit> {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // For example, ["A", "B"] becomes "A, B".
        val formattedText = activity.arrayNotesIds.joinToString(", ")

        activity.binding.marqueeNotes.text = formattedText
        // A TextView ellipsized as a marquee only scrolls while selected, so this setting starts
        // the scroll.
        activity.binding.marqueeNotes.isSelected = true

        dialog.element.dismiss()
    }

}
