/*
 * Saves the blood sugar reading held in MeasureBsActivity when invoked, then returns to
 * BloodSugarActivity. It first pads the entered text so it always has a decimal part. In edit mode
 * it updates the existing record; otherwise it inserts a new one. Every value is read straight
 * from the activity's fields, so those must be set before invocation.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.util.Log
import com.example.heartratemonitorapp.dataclasses.BsDataClass

class MeasureBsSaveAction(private val activity: MeasureBsActivity) : () -> Unit {
    override fun invoke() {
        // Runs before the trailing-point check, so "5" becomes "5.0" and an empty entry becomes
        // ".0".
        if (!activity.ad.contains(".")) {
            activity.ad = activity.ad + ".0"
        }
        // A point with no digit after it gets one, so "." is stored as ".0" as an empty field is.
        if (activity.ad.endsWith(".")) {
            activity.ad = activity.ad + "0"
        }
        if (activity.edit == "edit") {
            // Edit mode keeps the record's own id and x, plus the preUnit, preCondition,
            // preGender, preAge and perArrayNotesIds values.
            val bdc = BsDataClass(
                activity.id,
                activity.x,
                activity.ad,
                activity.preUnit,
                activity.preCondition,
                activity.preGender,
                activity.preAge,
                activity.perArrayNotesIds,
                activity.currentDate
            )
            Log.d("Gender", bdc.toString())
            activity.bsResultDataViewModel.updateBs(bdc)
            // startActivity runs inside apply, then finishAffinity closes this activity and those
            // beneath it in its affinity group.
            Intent(activity, BloodSugarActivity::class.java)
                .putExtra("stats", "Statsss")
                .apply { activity.startActivity(this) }
                .run { activity.finishAffinity() }
        } else {
            // New records pass id 0, take x from maxX and use the current form values.
            val bdc = BsDataClass(
                0,
                activity.maxX,
                activity.ad,
                activity.unit,
                activity.condition,
                activity.gender,
                activity.age,
                activity.arrayNotesIds,
                activity.currentDate
            )
            activity.bsResultDataViewModel.insertBs(bdc)
            Intent(activity, BloodSugarActivity::class.java)
                .putExtra("stats", "Statsss")
                .apply { activity.startActivity(this) }
                .run { activity.finishAffinity() }
        }
    }
}
