package com.example.heartratemonitorapp.activities

import android.content.Intent

/**
 * Deletes the record held in deleteObj, renumbers using its x, then opens the dashboard on its
 * stats view.
 */
internal class HrResultDeleteAction(private val activity: HrResultActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity .hrResultDataViewModel.deleteHr(activity .deleteObj)
        // Renumbering runs after the delete and uses the id of the deleted record.
        activity.hrResultDataViewModel.resetIds(activity.deleteObj.id)
        val intent = Intent(activity, DashBoardActivity::class.java)
        intent.putExtra("stats","stats")
        activity.startActivity(intent)
    }
}
