package com.example.heartratemonitorapp.activities

/**
 * Back navigation with no counter change; the counterpart of IncrementCounterAndBackPress.
 */
class BackPressAction(private val activity: MeasureBpActivity) : () -> Unit {
    override fun invoke() {
        // Default back handling, bypassing the activity's own onBackPressed override
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
