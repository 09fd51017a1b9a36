/*
 * Applies a blood sugar unit choice once the user confirms it in a bottom sheet, passing first
 * through an ad helper. invoke picks the ad helper from a remote config flag. Both helpers get a
 * callback that runs the same conversion steps, differing only in how the reading text is parsed.
 * Inside the callback, the activity's unit string selects the converter, the reading string is
 * rewritten in that unit, and the text field, colours and seekbar are refreshed from it. In edit
 * mode the stored preAd is converted and overwritten, otherwise the current ad is; the unit label
 * is set and the dialog dismissed last.
 */
package com.example.heartratemonitorapp.activities

import android.text.InputFilter
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterOdd
import com.example.heartratemonitorapp.databinding.ActivityMeasureBsBinding
import com.example.heartratemonitorapp.remote_config.RemoteClient
import com.example.heartratemonitorapp.utils.DecimalDigitsInputFilter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Built with the activity, its view binding and a shared reference to the dialog, and used as a
 * no-argument function so it fits any () -> Unit slot. dialog.element is read only when the ad
 * callback runs, so the reference may be filled after this object is created.
 */
class MeasureBsConfirmAction(
    private val activity: MeasureBsActivity,
    private val binding: ActivityMeasureBsBinding,
    private val dialog: Ref.ObjectRef<BottomSheetDialog>
) : () -> Unit {
    override fun invoke() {
        // Only an exactly true remote interstitial_time flag takes the time-based helper; false, a
        // missing flag or missing settings fall through to the counter-based helper.
        if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {

            // All unit work happens inside this callback, so nothing changes until the helper
            // calls it.
            showAdAfterTime(activity) {
                // Edit mode converts preAd, the stored reading, and writes the result back to both
                // ad and preAd, so a later confirm starts from the new value.
                if (activity.edit=="edit"){
                    // Compared before either block below rewrites preUnit; the result only chooses
                    // between undoUpdateButton and updateButton, since the conversion steps are
                    // the same in both arms.
                    if(activity.preUnit==activity.unit){
                        // At most one of the two unit blocks runs because neither changes unit. A
                        // unit matching neither string converts nothing, yet the button call,
                        // label update and dismissal below still happen.
                        if(activity.unit=="mmol/l"){
                            activity.preCheckUnitValue=activity.unit
                            activity.preUnit= activity.unit
                            // ad is assigned before setText, colorFull and changeSeekbar, so all
                            // three see the converted string rather than the old one.
                            activity.ad=activity.mgtommConverter(activity.preAd.toDouble())
                            activity.preAd= activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        if(activity.unit=="mg/dL"){
                            // Only the mg/dL block installs DecimalDigitsInputFilter(4, 2) on
                            // tvReading; the mmol/l block leaves the field's current filters as
                            // they are.
                            activity.binding.tvReading.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
                            activity.preCheckUnitValue=activity.unit
                            activity.preUnit= activity.unit
                            activity.ad= activity.mmtomgConverter(activity.preAd.toDouble())
                            activity.preAd=activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        // Runs when the chosen unit matched the preUnit held before this confirm.
                        activity.undoUpdateButton()

                    }else{


                        if(activity.unit=="mmol/l"){
                            activity.preCheckUnitValue=activity.unit
                            activity.preUnit= activity.unit
                            activity.ad=activity.mgtommConverter(activity.preAd.toDouble())
                            activity.preAd= activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        if(activity.unit=="mg/dL"){
                            activity.binding.tvReading.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
                            activity.preCheckUnitValue=activity.unit
                            activity.preUnit= activity.unit
                            activity.ad= activity.mmtomgConverter(activity.preAd.toDouble())
                            activity.preAd=activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        // Runs when the chosen unit differed from the previous preUnit.
                        activity.updateButton()
                    }
                }else{


                    // Outside edit mode the live reading ad is converted in place and preAd is
                    // left untouched.
                    if(activity.unit=="mmol/l"){
                        activity.preCheckUnitValue=activity.unit
                        activity.preUnit= activity.unit
                        activity.ad=activity.mgtommConverter(activity.ad.toDouble())
                        binding.tvReading.setText(activity.ad)
                        activity.colorFull(activity.ad, activity.unit)
                        activity.changeSeekbar(activity.ad, activity.unit)
                    }
                    if(activity.unit=="mg/dL"){
                        activity.binding.tvReading.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
                        activity.preCheckUnitValue=activity.unit
                        activity.preUnit= activity.unit
                        activity.ad= activity.mmtomgConverter(activity.ad.toDouble())
                        binding.tvReading.setText(activity.ad)
                        activity.colorFull(activity.ad, activity.unit)
                        activity.changeSeekbar(activity.ad, activity.unit)
                    }}

                // Set after every branch, so the label shows the chosen unit even when no
                // conversion block matched.
                activity.binding.tvUnit.setText(activity.unit)
                // Dismissed last, and only once the ad helper has invoked this callback.
                dialog.element.dismiss()
            }
        } else {
            // mainCountBloodSugar is handed to the helper as it stands before this callback raises
            // it.
            showInterstitialWithCounterOdd(activity.mainCountBloodSugar, activity) {
                // Raised first inside the callback, so each completed confirm through this path
                // adds one to the count the next call passes in.
                activity.mainCountBloodSugar++
                if (activity.edit == "edit") {
                    if (activity.preUnit == activity.unit) {
                        if (activity.unit == "mmol/l") {
                            activity.preCheckUnitValue = activity.unit
                            activity.preUnit = activity.unit
                            // A comma is swapped for a dot, so a decimal-comma entry such as "5,5"
                            // parses as 5.5. Text that still fails to parse is converted as 0.0
                            // rather than throwing.
                            activity.ad = if (activity.preAd.contains(','))
                                activity.mgtommConverter(activity.preAd.replace(',','.').toDoubleOrNull()?: 0.0)
                            else activity.mgtommConverter(activity.preAd.toDoubleOrNull()?: 0.0)
                            activity.preAd = activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        if (activity.unit == "mg/dL") {
                            activity.binding.tvReading.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
                            activity.preCheckUnitValue = activity.unit
                            activity.preUnit = activity.unit
                            activity.ad = if (activity.preAd.contains(','))
                                activity.mmtomgConverter(activity.preAd.replace(',','.').toDoubleOrNull()?: 0.0)
                            else activity.mmtomgConverter(activity.preAd.toDoubleOrNull()?: 0.0)

                            activity.preAd = activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        // Same choice as in the time-based path: chosen unit equal to the earlier
                        // preUnit.
                        activity.undoUpdateButton()

                    } else {


                        if (activity.unit == "mmol/l") {
                            activity.preCheckUnitValue = activity.unit
                            activity.preUnit = activity.unit
                            activity.ad = if (activity.preAd.contains(','))
                                activity.mgtommConverter(activity.preAd.replace(',','.').toDoubleOrNull()?: 0.0)
                            else activity.mgtommConverter(activity.preAd.toDoubleOrNull()?: 0.0)
                            activity.preAd = activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        if (activity.unit == "mg/dL") {
                            activity.binding.tvReading.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
                            activity.preCheckUnitValue = activity.unit
                            activity.preUnit = activity.unit
                            activity.ad = if (activity.preAd.contains(','))
                                activity.mmtomgConverter(activity.preAd.replace(',','.').toDoubleOrNull()?: 0.0)
                            else activity.mmtomgConverter(activity.preAd.toDoubleOrNull()?: 0.0)

                            activity.preAd = activity.ad
                            binding.tvReading.setText(activity.ad)
                            activity.colorFull(activity.ad, activity.unit)
                            activity.changeSeekbar(activity.ad, activity.unit)

                        }
                        activity.updateButton()
                    }
                } else {


                    // New-reading branch of the counter path; like the timed one it never touches
                    // preAd.
                    if (activity.unit == "mmol/l") {
                        activity.preCheckUnitValue = activity.unit
                        activity.preUnit = activity.unit
                        // A new reading converts the typed value, ad, as the timed path does.
                        activity.ad = if (activity.ad.contains(','))
                            activity.mgtommConverter(activity.ad.replace(',','.').toDoubleOrNull()?: 0.0)
                        else activity.mgtommConverter(activity.ad.toDoubleOrNull()?: 0.0)

                        binding.tvReading.setText(activity.ad)
                        activity.colorFull(activity.ad, activity.unit)
                        activity.changeSeekbar(activity.ad, activity.unit)
                    }
                    if (activity.unit == "mg/dL") {
                        activity.binding.tvReading.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
                        activity.preCheckUnitValue = activity.unit
                        activity.preUnit = activity.unit
                        // Same comma handling as in edit mode, applied to ad instead of preAd.
                        activity.ad = if (activity.ad.contains(','))
                            activity.mmtomgConverter(activity.ad.replace(',','.').toDoubleOrNull()?: 0.0)
                        else activity.mmtomgConverter(activity.ad.toDoubleOrNull()?: 0.0)

                        binding.tvReading.setText(activity.ad)
                        activity.colorFull(activity.ad, activity.unit)
                        activity.changeSeekbar(activity.ad, activity.unit)
                    }
                }
                activity.binding.tvUnit.setText(activity.unit)

                // Closing the sheet is the callback's final step, after the reading, colours,
                // seekbar and label are refreshed.
                dialog.element.dismiss()

            }
        }
    }
}
