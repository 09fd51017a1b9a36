/*
 * Works as a no-argument callback that chooses between two ad paths from a remote config flag. It
 * builds an action object for the chosen path and hands it the activity's selection views. The ten
 * check-mark images, ten cards, tv3 and the two string holders pass through unchanged. tempState
 * and tempStateTwo are Ref holders, so any writes the action makes are seen by everyone else
 * holding the same Ref. Every nullable view is unwrapped with !! when showAd builds the action, so
 * a missing view throws at that point rather than inside the later callback.
 */
package com.example.heartratemonitorapp.activities

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient

import kotlin.jvm.internal.Ref

class HrResultLyingAdGate(
    private val activity: HrResultActivity,
    private val imgOne: ImageView?,
    private val imgTwo: ImageView?,
    private val imgThree: ImageView?,
    private val imgFour: ImageView?,
    private val imgFive: ImageView?,
    private val imgSix: ImageView?,
    private val imgSeven: ImageView?,
    private val imgEight: ImageView?,
    private val imgNine: ImageView?,
    private val imgTen: ImageView?,
    private val tempState: Ref.ObjectRef<String>,
    private val tempStateTwo: Ref.ObjectRef<String>,
    private val tv3: TextView?,
    private val cardOne: CardView,
    private val cardTwo: CardView?,
    private val cardThree: CardView?,
    private val cardFour: CardView?,
    private val cardFive: CardView?,
    private val cardSix: CardView?,
    private val cardSeven: CardView?,
    private val cardEight: CardView?,
    private val cardNine: CardView?,
    private val cardTen: CardView?
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected.
     * Invoking it only delegates to showAd.
     */
    override fun invoke() {
        showAd()
    }

    fun showAd() {
        // The == true comparison sends null settings, a null interstitial_time or a false value to
        // the counter branch.
        val interstitial = RemoteClient.remoteAdSettings?.interstitial_time?.value == true
        if (interstitial) {
            showAdAfterTime (
                activity,
                HrResultLyingAfterAdAction(
                    imgOne!!, imgTwo!!, imgThree!!, imgFour!!, imgFive!!,
                    imgSix!!, imgSeven!!, imgEight!!, imgNine!!, imgTen!!,
                    tempState, tempStateTwo, tv3!!, activity,
                    cardOne, cardTwo!!, cardThree!!, cardFour!!,
                    cardFive!!, cardSix!!, cardSeven!!, cardEight!!,
                    cardNine!!, cardTen!!
                )

            )
        } else {
            // The counter branch passes activity.mainCountHrMeasureResult as it reads at this
            // moment. It uses HrResultLyingCounterAction, whose parameter order puts activity
            // first instead of after tv3.
            showInterstitialWithCounterEven(
                activity.mainCountHrMeasureResult,
                activity,
                HrResultLyingCounterAction(
                    activity,
                    imgOne!!, imgTwo!!, imgThree!!, imgFour!!, imgFive!!,
                    imgSix!!, imgSeven!!, imgEight!!, imgNine!!, imgTen!!,
                    tempState, tempStateTwo, tv3!!,
                    cardOne, cardTwo!!, cardThree!!, cardFour!!,
                    cardFive!!, cardSix!!, cardSeven!!, cardEight!!,
                    cardNine!!, cardTen!!
                )
            )
        }
    }
}
