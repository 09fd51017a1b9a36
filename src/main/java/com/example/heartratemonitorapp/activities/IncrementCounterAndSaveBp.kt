/*
 * Bumps mainCounterBp, then checks the reading held on MeasureBpActivity and stores it. A
 * diastolic value above systolic only shows a short warning. Otherwise edit mode updates the
 * existing record, any other mode inserts a new one, and the activity finishes.
 */
package com.example.heartratemonitorapp.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import java.util.Date
import kotlin.jvm.internal.Ref

class IncrementCounterAndSaveBp(
    private val activity: MeasureBpActivity,
    private val edit: String?,
    private val id: Int,
    private val x: Ref.IntRef,
    private val currentDate: Ref.ObjectRef<Date>
): () -> Unit {
    override fun invoke() {
        activity.mainCounterBp++
        if (activity.dia > activity.sys) {
            val dialog1 =  Dialog(activity)
            dialog1.setContentView(R.layout.flash_off_dialog)
            dialog1.findViewById<TextView>(R.id.upper_dialog_tv).setText(R.string.sys_greater_than_dia)
            dialog1.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog1.window?.setGravity(Gravity.TOP)
            dialog1.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog1.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog1.show()
            // Closes the warning after 2000 ms without user input.
            Handler().postDelayed({
                dialog1.dismiss()
            }, 2000)

        } else{
            if (edit == "edit") {
                // Writes the given id and x with preAge and perArrayNotesIds, not age and
                // arrayNotesIds.
                val bdc = BpDataClass(id, x.element, activity.sys, activity.dia, activity.pulse, activity.gender, activity.preAge, activity.perArrayNotesIds,currentDate.element)
                Log.d("Gender", bdc.toString())
                activity.bpResultDataViewModel.updateBp(bdc)
                activity.finish()
            } else {
                // New rows get id 0 and take x from maxX, along with the current age and
                // arrayNotesIds.
                val bdc = BpDataClass(0, activity.maxX, activity.sys, activity.dia, activity.pulse, activity.gender, activity.age, activity.arrayNotesIds, currentDate.element)
                activity.bpResultDataViewModel.insertBp(bdc)
                activity.finish()
            }

        }

    }
}
