/*
 * Runs the same deletion flow as DeleteBpAction after first bumping mainCounterBp: dismiss
 * dialog2, delete deleteObj, call resetIds with its id, finish, and open DashBoardActivity with a
 * "stats" extra.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent

class IncrementCounterAndDeleteBp(private val activity: MeasureBpActivity) : () -> Unit {
    override fun invoke() {
        activity.mainCounterBp++
        activity.dialog2!!.dismiss()
        activity.bpResultDataViewModel.deleteBp(activity.deleteObj)
        activity.bpResultDataViewModel.resetIds(activity.deleteObj.id)
        activity.finish()
        val stats = Intent(activity, DashBoardActivity::class.java)
        stats.putExtra("stats","statss")
        activity.startActivity(stats)
    }
}
