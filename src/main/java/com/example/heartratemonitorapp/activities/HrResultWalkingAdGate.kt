/*
 * Selects the fifth of ten option cards as the "Walking" state, but only through an interstitial
 * helper from the ads package. RemoteClient's interstitial_time flag picks showAdAfterTime;
 * otherwise showInterstitialWithCounterEven is used with the activity's mainCountHrMeasureResult.
 * Both branches pass the same selection block as a callback. That block shows only the fifth
 * image, borders only the fifth card, and sets tempState and tempStateTwo. So the selection
 * happens only if and when the helper runs the callback, not when invoke returns.
 */
package com.example.heartratemonitorapp.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient

import kotlin.jvm.internal.Ref

class HrResultWalkingAdGate(
    private val activity: HrResultActivity,
    private val imgOne: ImageView,
    private val imgTwo: ImageView,
    private val imgThree: ImageView,
    private val imgFour: ImageView,
    private val imgFive: ImageView,
    private val imgSix: ImageView,
    private val imgSeven: ImageView,
    private val imgEight: ImageView,
    private val imgNine: ImageView,
    private val imgTen: ImageView,
    private val tempState: Ref.ObjectRef<String>,
    private val tempStateTwo: Ref.ObjectRef<String>,
    private val tv5: TextView,
    private val cardOne: CardView,
    private val cardTwo: CardView,
    private val cardThree: CardView,
    private val cardFour: CardView,
    private val cardFive: CardView,
    private val cardSix: CardView,
    private val cardSeven: CardView,
    private val cardEight: CardView,
    private val cardNine: CardView,
    private val cardTen: CardView
) : (() -> Unit) {

    /**
     * The counter branch is taken if remoteAdSettings is null, interstitial_time is null or its
     * value is false. In each case the safe-call chain does not equal true.
     */
    override fun invoke() {
        // Remote config decides between a time-based and a counter-based interstitial
        if (RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
            // The UI and the Ref holders stay unchanged until showAdAfterTime runs this lambda.
            activity.showAdAfterTime {
                imgOne.visibility = View.GONE
                imgTwo.visibility = View.GONE
                imgThree.visibility = View.GONE
                imgFour.visibility = View.GONE
                imgFive.visibility = View.VISIBLE
                imgSix.visibility = View.GONE
                imgSeven.visibility = View.GONE
                imgEight.visibility = View.GONE
                imgNine.visibility = View.GONE
                imgTen.visibility = View.GONE
                // Update appropriate variables
                tempState.element = "Walking"
                // Reads tv5 when the callback runs after the ad step, not when invoke was called.
                tempStateTwo.element = tv5.text.toString()
                val border =
                    ContextCompat.getDrawable(activity, R.drawable.cardview_border)
                // All ten foregrounds are set, not just the previous card's, so exactly one card
                // keeps the border whatever was selected before.
                cardOne.foreground = null
                cardTwo.foreground = null
                cardThree.foreground = null
                cardFour.foreground = null
                cardFive.foreground = border
                cardSix.foreground = null
                cardSeven.foreground = null
                cardEight.foreground = null
                cardNine.foreground = null
                cardTen.foreground = null
            }
        } else {
            // The counter is passed as its current value, read before the callback's increment.
            // The helper therefore sees the count from before this selection.
            showInterstitialWithCounterEven(activity.mainCountHrMeasureResult, activity) {
                // The count goes up only when the helper runs this block. The time-based branch
                // never changes it, so switching the remote flag leaves the count where it was.
                activity.mainCountHrMeasureResult++

                imgOne.visibility = View.GONE
                imgTwo.visibility = View.GONE
                imgThree.visibility = View.GONE
                imgFour.visibility = View.GONE
                imgFive.visibility = View.VISIBLE
                imgSix.visibility = View.GONE
                imgSeven.visibility = View.GONE
                imgEight.visibility = View.GONE
                imgNine.visibility = View.GONE
                imgTen.visibility = View.GONE

                // Update appropriate variables
                tempState.element = "Walking"
                tempStateTwo.element = tv5.text.toString()
                // This is the same lookup as in the time branch. A null drawable would leave no
                // card bordered.
                val border =
                    ContextCompat.getDrawable(activity, R.drawable.cardview_border)
                cardOne.foreground = null
                cardTwo.foreground = null
                cardThree.foreground = null
                cardFour.foreground = null
                cardFive.foreground = border
                cardSix.foreground = null
                cardSeven.foreground = null
                cardEight.foreground = null
                cardNine.foreground = null
                cardTen.foreground = null
            }
        }
    }
}
