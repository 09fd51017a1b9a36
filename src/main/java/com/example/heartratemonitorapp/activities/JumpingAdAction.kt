/*
 * Handles a tap on the tenth option, "Jumping", by choosing an ad route from remote config and
 * handing the selection work to one of two actions. Only the route is decided here, and no view or
 * state is touched directly. Both actions get the same ten images, ten cards, label and Ref
 * holders. The chosen state is therefore written into the tempState and tempStateTwo holders that
 * the ApplyState actions later read from.
 */
package com.example.heartratemonitorapp.activities

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient

import kotlin.jvm.internal.Ref

/**
 * Action behind the "Jumping" option. The same views go to both ad paths, so the selection is
 * applied whichever ad route runs.
 */
class JumpingAdAction(private val activity: HrResultActivity,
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
                          private val tv10: TextView?,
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
     * A null settings object or a null interstitial_time falls through to the counter path,
     * because the safe calls yield null and null == true is false.
     */
    override fun invoke() {
        // Remote config decides between a time-based ad and the counter-based interstitial
        if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
            // JumpingAfterTimeAction takes activity after tv10, matching StandingAction's order,
            // while JumpingInterstitialAction below takes it first. Keep each argument list in its
            // own constructor's order when adding parameters.
            showAdAfterTime(
                activity,
                JumpingAfterTimeAction(
                    imgOne,
                    imgTwo,
                    imgThree,
                    imgFour,
                    imgFive,
                    imgSix,
                    imgSeven,
                    imgEight,
                    imgNine,
                    imgTen,
                    tempState,
                    tempStateTwo,
                    tv10,
                    activity,
                    cardOne,
                    cardTwo,
                    cardThree,
                    cardFour,
                    cardFive,
                    cardSix,
                    cardSeven,
                    cardEight,
                    cardNine,
                    cardTen
                )
            )
        } else {
            // The counter is read here, before JumpingInterstitialAction increments it, so the
            // helper gets the old value. For example, a count of 4 is passed as 4 and becomes 5
            // only if the action runs.
            showInterstitialWithCounterEven(activity.mainCountHrMeasureResult, activity, JumpingInterstitialAction(
                activity,
                    imgOne,
                    imgTwo,
                    imgThree,
                    imgFour,
                    imgFive,
                    imgSix,
                    imgSeven,
                    imgEight,
                    imgNine,
                    imgTen,
                    tempState,
                    tempStateTwo,
                    tv10,
                    cardOne,
                    cardTwo,
                    cardThree,
                    cardFour,
                    cardFive,
                    cardSix,
                    cardSeven,
                    cardEight,
                    cardNine,
                    cardTen
                )
            )
        }
    }
}
