/*
 * Back-press callback that adds one to mainCountHrMeasureResult before calling
 * accessOnBackPressed.
 */
package com.example.heartratemonitorapp.activities

class HrResultBackCountAction(private val activity: HrResultActivity) : Function0<Unit> {
    override fun invoke() {
        activity.mainCountHrMeasureResult = activity.mainCountHrMeasureResult + 1
        activity.accessOnBackPressed()
    }
}
