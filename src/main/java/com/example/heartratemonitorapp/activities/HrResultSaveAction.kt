/*
 * Saves the measured heart rate and leaves for the dashboard. It first clears the first-time flag,
 * then either updates the record with the given id or inserts a new one. It then opens
 * DashBoardActivity with a stats extra and finishes this activity and those below it with the same
 * affinity. The x and currentDate refs are read when invoke runs, so any values stored in them
 * after construction are the ones saved.
 */
package com.example.heartratemonitorapp.activities

import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import java.util.Date
import kotlin.jvm.internal.Ref

class HrResultSaveAction(
    private val activity: HrResultActivity,
    private val edit: String,
    private val id: Int,
    private val x: Ref.IntRef,
    private val currentDate: Ref.ObjectRef<Date>
) : Function0<Unit> {
    override fun invoke() {
        val sharedPref = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the flag is already cleared even if parsing below throws.
        editor.putBoolean("firsttime", false)
        editor.apply()

        if (edit == "edit") {
            // bpm.toInt() throws on a non-integer string, so no record is saved and the dashboard
            // is not opened.
            val hdc = HrDataClass(id,
                    x.element,
                    activity.bpm.toInt(),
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
            // A new record takes id 0, activity.maxX and arrayNotesIds, in place of the id, the x
            // ref and perArrayNotesIds that an edit uses.
            val hdc = HrDataClass(0,
                    activity.maxX,
                    activity.bpm.toInt(),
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
