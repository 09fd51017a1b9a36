package com.example.heartratemonitorapp.activities

/**
 * Back navigation that also bumps mainCounterBp; the counterpart of BackPressAction.
 */
class IncrementCounterAndBackPress(private val activity: MeasureBpActivity) : () -> Unit {
    override fun invoke() {
        activity.mainCounterBp++
        // Default back handling, bypassing the activity's own onBackPressed override
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
