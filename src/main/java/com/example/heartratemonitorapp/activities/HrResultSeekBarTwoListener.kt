/*
 * Sets seekbarHrValueTwo back from each callback. Unlike the other two listeners, it skips the
 * reset instead of throwing when the hr ref is null outside edit mode.
 */
package com.example.heartratemonitorapp.activities

import android.widget.SeekBar
import kotlin.jvm.internal.Ref

// Keeps the seek bar pinned to the heart rate value whatever the user does
class HrResultSeekBarTwoListener(
    private val edit: String,
    private val activity: HrResultActivity,
    private val hr: Ref.ObjectRef<String?>
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (edit == "edit") {
            activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
        } else {
            // With hr null, the bar stays wherever the user dragged it. A non-null string that is
            // not an integer still throws in toInt.
            hr.element?.let { activity.binding.seekbarHrValueTwo.progress = it.toInt() }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (edit == "edit") {
            activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
        } else {
            hr.element?.let { activity.binding.seekbarHrValueTwo.progress = it.toInt() }
        }
    }

    /**
     * Edit mode still parses activity.bpm with toInt, so a non-integer bpm throws on every event,
     * including touch stop.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (edit == "edit") {
            activity.binding.seekbarHrValueTwo.progress = activity.bpm.toInt()
        } else {
            hr.element?.let { activity.binding.seekbarHrValueTwo.progress = it.toInt() }
        }
    }
}
