/*
 * Chooses which ad path runs before the cycling option is applied on the heart-rate result screen.
 * When invoked, it checks the remote interstitial_time flag. If the flag is true, it passes a
 * HrResultCyclingAfterAdAction to showAdAfterTime. Otherwise it passes the activity's current
 * mainCountHrMeasureResult and a HrResultCyclingCounterAction to showInterstitialWithCounterEven.
 * Both callbacks get the same views, label and shared Ref holders, so they leave the same
 * selection; only the counter path changes the count.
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
 * Implements () -> Unit so it can be passed wherever a no-argument callback is expected. It only
 * holds references and does nothing until invoked.
 */
class HrResultCyclingAdGate(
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
    private val tv9: TextView,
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
) : () -> Unit {
    override fun invoke() {
        // If the settings object is null, or interstitial_time or its value is null or false, the
        // safe calls give something other than true, so the counter branch runs.
        if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true) {
            showAdAfterTime(
                activity,
                HrResultCyclingAfterAdAction(
                    imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix, imgSeven, imgEight, imgNine,
                    imgTen, tempState, tempStateTwo, tv9, activity, cardOne, cardTwo, cardThree, cardFour,
                    cardFive, cardSix, cardSeven, cardEight, cardNine, cardTen
                )
            )
        } else {
            // The counter is read now, before the callback increments it.
            showInterstitialWithCounterEven(
                activity.mainCountHrMeasureResult, activity, HrResultCyclingCounterAction(
                    activity, imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix, imgSeven, imgEight, imgNine,
                    imgTen, tempState, tempStateTwo, tv9, cardOne, cardTwo, cardThree, cardFour,
                    cardFive, cardSix, cardSeven, cardEight, cardNine, cardTen
                )
            )
        }
    }
}
