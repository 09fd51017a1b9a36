/*
 * Click action that increments the activity's mainCountHrMeasureResult, deletes the activity's
 * deleteObj record, renumbers ids from that record's id, then opens DashBoardActivity with a
 * "stats" extra.
 */
package com.example.heartratemonitorapp.activities

import android.content.Intent

internal class HrResultDeleteCountAction(
    private val activity: HrResultActivity
) :


    Function0<Unit> {
    override fun invoke() {


        activity.mainCountHrMeasureResult += 1
            activity.hrResultDataViewModel.deleteHr(activity.deleteObj)
            activity.hrResultDataViewModel.resetIds(activity.deleteObj.id)
            val intent = Intent(activity, DashBoardActivity::class.java)
            intent.putExtra("stats","stats")
            activity.startActivity(intent)


    }
}
