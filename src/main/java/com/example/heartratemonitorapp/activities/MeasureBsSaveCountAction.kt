/*
 * Does the same save as MeasureBsSaveAction, but first adds one to mainCountBloodSugar on the
 * activity in both edit and new modes. The text is padded to a decimal form. The record is then
 * either updated through bsResultDataViewModel with its stored id, or inserted with id 0 and maxX.
 * Control then moves to BloodSugarActivity.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent
import android.util.Log
import com.example.heartratemonitorapp.dataclasses.BsDataClass

class MeasureBsSaveCountAction(private val activity: MeasureBsActivity) : () -> Unit {
    override fun invoke() {
        // Incremented before any other step, so each invocation adds one whichever branch follows;
        // for example, 3 becomes 4.
        activity.mainCountBloodSugar = activity.mainCountBloodSugar + 1
        // An empty entry becomes ".0" here and "7" becomes "7.0".
        if (!activity.ad.contains(".")) {
            activity.ad = activity.ad + ".0"
        }
        // A point with no digit after it gets one, so "." is stored as ".0" as an empty field is.
        if (activity.ad.endsWith(".")) {
            activity.ad = activity.ad + "0"
        }
        if (activity.edit == "edit") {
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
            // The new screen is started before finishAffinity clears this one and the rest of its
            // affinity stack.
            Intent(activity, BloodSugarActivity::class.java)
                .putExtra("stats", "Statsss")
                .apply { activity.startActivity(this) }
                .run { activity.finishAffinity() }
        } else {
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
