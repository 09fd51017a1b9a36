/*
 * Back-press callback that calls accessOnBackPressed and leaves the result counter untouched.
 */
package com.example.heartratemonitorapp.activities

class HrResultBackAction(private val activity: HrResultActivity) : Function0<Unit> {
    override fun invoke() {
        activity.accessOnBackPressed()
    }
}
