/*
 * Sets seekbarHrValueThree back to a fixed value from each callback. It uses activity.bpm when
 * edit is "edit" and the hr ref's string otherwise.
 */
package com.example.heartratemonitorapp.activities

import android.widget.SeekBar
import kotlin.jvm.internal.Ref

// Keeps the seek bar pinned to the heart rate value whatever the user does
class HrResultSeekBarThreeListener(
    private val edit: String,
    private val activity: HrResultActivity,
    private val hr: Ref.ObjectRef<String?>
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (edit == "edit") {
            activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
        } else {
            // Throws if the hr ref is null or holds a non-integer string. With hr "90", every move
            // resets the bar to 90.
            activity.binding.seekbarHrValueThree.progress = hr.element!!.toInt()
        }
    }

    /**
     * Touch start and stop apply the same reset, so the bar returns to the value as soon as a drag
     * starts or stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (edit == "edit") {
            activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
        } else {
            activity.binding.seekbarHrValueThree.progress = hr.element!!.toInt()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (edit == "edit") {
            activity.binding.seekbarHrValueThree.progress = activity.bpm.toInt()
        } else {
            activity.binding.seekbarHrValueThree.progress = hr.element!!.toInt()
        }
    }
}
