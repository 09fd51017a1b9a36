/*
 * Deletes the activity's deleteObj through bpResultDataViewModel and passes its id to resetIds. It
 * then finishes MeasureBpActivity and starts DashBoardActivity with a "stats" extra.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent

class DeleteBpAction(private val activity: MeasureBpActivity) : () -> Unit {
    override fun invoke() {
        // dialog2 must be set before this runs.
        activity.dialog2!!.dismiss()
        activity.bpResultDataViewModel.deleteBp(activity.deleteObj)
        activity.bpResultDataViewModel.resetIds(activity.deleteObj.id)
        activity.finish()
        val stats = Intent(activity, DashBoardActivity::class.java)
        stats.putExtra("stats","statss")
        activity.startActivity(stats)
    }
}
