/*
 * Decides, on each call, which kind of interstitial sits in front of the running selection. When
 * the remote interstitial_time flag is true, it hands a HrResultRunningAction to showAdAfterTime.
 * Otherwise it hands a HrResultRunningCountAction to showInterstitialWithCounterEven, together
 * with the activity's mainCountHrMeasureResult. The gate keeps no state of its own and builds a
 * new action on every invoke. It only forwards the ten images, ten cards, tv7 and the two shared
 * Ref boxes it was built with, so the chosen action works on the same views and boxes the caller
 * holds.
 */
package com.example.heartratemonitorapp.activities

import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient

import kotlin.jvm.internal.Ref

/** Shows a timed interstitial or a counter-based one, depending on the remote setting. */
internal class HrResultRunningAdGate(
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
    private val tv7: TextView,
    private val cardOne: CardView,
    private val cardTwo: CardView,
    private val cardThree: CardView,
    private val cardFour: CardView,
    private val cardFive: CardView,
    private val cardSix: CardView,
    private val cardSeven: CardView,
    private val cardEight: CardView,
    private val cardNine: CardView,
    private val cardTen: CardView,
) : () -> Unit {
    /**
     * The remote flag is read again on every call, so a settings change between calls switches the
     * path without rebuilding the gate.
     */
    override fun invoke() {
        // Any missing link counts as false. If remoteAdSettings, interstitial_time or its value is
        // null, the elvis gives false and the counter path is taken; only an explicit true picks
        // the timed path.
        val anyTimeAd = RemoteClient.remoteAdSettings?.interstitial_time?.value ?: false
        if (anyTimeAd) {
            // On the timed path no counter is passed, and the action gets tv7 as the label whose
            // text it will use.
            showAdAfterTime(
                activity,
                HrResultRunningAction(
                    imgOne = imgOne,
                    imgTwo = imgTwo,
                    imgThree = imgThree,
                    imgFour = imgFour,
                    imgFive = imgFive,
                    imgSix = imgSix,
                    imgSeven = imgSeven,
                    imgEight = imgEight,
                    imgNine = imgNine,
                    imgTen = imgTen,
                    tempState = tempState,
                    tempStateTwo = tempStateTwo,
                    tv7 = tv7,
                    activity = activity,
                    cardOne = cardOne,
                    cardTwo = cardTwo,
                    cardThree = cardThree,
                    cardFour = cardFour,
                    cardFive = cardFive,
                    cardSix = cardSix,
                    cardSeven = cardSeven,
                    cardEight = cardEight,
                    cardNine = cardNine,
                    cardTen = cardTen,
                ),
            )
        } else {
            // On the counter path, mainCountHrMeasureResult is read here at the moment of the
            // call, so a change an action later makes to that activity field is only seen on the
            // next invoke.
            showInterstitialWithCounterEven(
                activity.mainCountHrMeasureResult,
                activity,
                HrResultRunningCountAction(
                    activity = activity,
                    imgOne = imgOne,
                    imgTwo = imgTwo,
                    imgThree = imgThree,
                    imgFour = imgFour,
                    imgFive = imgFive,
                    imgSix = imgSix,
                    imgSeven = imgSeven,
                    imgEight = imgEight,
                    imgNine = imgNine,
                    imgTen = imgTen,
                    tempState = tempState,
                    tempStateTwo = tempStateTwo,
                    tv7 = tv7,
                    cardOne = cardOne,
                    cardTwo = cardTwo,
                    cardThree = cardThree,
                    cardFour = cardFour,
                    cardFive = cardFive,
                    cardSix = cardSix,
                    cardSeven = cardSeven,
                    cardEight = cardEight,
                    cardNine = cardNine,
                    cardTen = cardTen,
                ),
            )
        }
    }
}
