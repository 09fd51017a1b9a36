/*
 * Bumps mainCounterBp, shows the chosen note ids in the marquee, then dismisses the bottom sheet.
 */
package com.example.heartratemonitorapp.activities

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class IncrementCounterAndShowNotes(private val activity: MeasureBpActivity, private val dialog: Ref.ObjectRef<BottomSheetDialog>) : () -> Unit {
    override fun invoke() {
        activity.mainCounterBp++
        activity.binding.marqueeNotes.text = activity.arrayNotesIds.joinToString(", ")
        activity.binding.marqueeNotes.isSelected = true
        dialog.element.dismiss()
    }
}
