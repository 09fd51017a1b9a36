/*
 * Follows the same save flow as HrResultSaveAction, with two differences. It first adds one to
 * mainCountHrMeasureResult, and a bpm that does not parse falls back to 0 instead of throwing.
 * After clearing the first-time flag, it updates the record with the given id or inserts a new
 * one. It then opens DashBoardActivity with the stats extra and finishes this activity and those
 * below it with the same affinity.
 */
package com.example.heartratemonitorapp.activities

import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import java.util.Date
import kotlin.jvm.internal.Ref

class HrResultSaveCountAction(
    private val activity: HrResultActivity,
    private val edit: String,
    private val id: Int,
    private val x: Ref.IntRef,
    private val currentDate: Ref.ObjectRef<Date>
) : Function0<Unit> {
    override fun invoke() {
        // The increment comes first and nothing below undoes it.
        activity.mainCountHrMeasureResult = activity.mainCountHrMeasureResult + 1
        val sharedPref = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("firsttime", false)
        editor.apply()

        if (edit == "edit") {
            // A bpm that is not an integer string is saved as 0 here, not rejected.
            val hdc = HrDataClass(id,
                    x.element,
                    activity.bpm.toIntOrNull() ?: 0,
                    currentDate.element,
                    activity.state,
                    activity.gender,
                    activity.perArrayNotesIds,
                    activity.age)
            Log.d("tag123", hdc.toString())
            activity.hrResultDataViewModel.updateHr(hdc)
            val intent = Intent(activity, DashBoardActivity::class.java)
            intent.putExtra("stats", "stats")
            activity.startActivity(intent)
            activity.finishAffinity()
        } else {
            // The insert path uses the same fallback: bpm "abc" is stored as 0. A new record takes
            // id 0 together with maxX and arrayNotesIds.
            val hdc = HrDataClass(0,
                    activity.maxX,
                    activity.bpm.toIntOrNull() ?: 0,
                    currentDate.element,
                    activity.state,
                    activity.gender,
                    activity.arrayNotesIds,
                    activity.age)
            activity.hrResultDataViewModel.insert(hdc)
            val intent = Intent(activity, DashBoardActivity::class.java)
            intent.putExtra("stats", "stats")
            activity.startActivity(intent)
            activity.finishAffinity()
        }
    }
}
