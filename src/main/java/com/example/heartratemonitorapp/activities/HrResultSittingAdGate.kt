/*
 * Routes a tap on the sitting result option through one of two ad paths before the selection is
 * applied. invoke reads RemoteClient.remoteAdSettings and, when its interstitial_time flag is
 * true, hands an HrResultSittingAfterAdAction to showAdAfterTime. Otherwise it hands an
 * HrResultSittingCounterAction to showInterstitialWithCounterEven along with the activity's
 * mainCountHrMeasureResult. Both actions are built from the same views and the same two Ref
 * holders, so whichever one runs writes its selection into state the caller also holds.
 */
package com.example.heartratemonitorapp.activities

import androidx.cardview.widget.CardView
import android.widget.ImageView
import android.widget.TextView

import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient

import kotlin.jvm.internal.Ref

/**
 * Implements () -> Unit so an instance can be passed wherever a no-argument callback is expected;
 * it only forwards its constructor values to the action it builds.
 */
class HrResultSittingAdGate(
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
    private val tv1: TextView?,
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

    override fun invoke() {
        // Remote config decides between a time-based ad and the counter-based interstitial
        val remoteAdSettings = RemoteClient.remoteAdSettings
        // Any missing link yields false: no settings object, a null interstitial_time, or a null
        // value inside it all fall back to the counter path.
        val useTimedAd = if (remoteAdSettings!=null){
            remoteAdSettings.interstitial_time?.value ?: false
        }else{
            false
        }
        if (useTimedAd) {
            showAdAfterTime(
                activity,
                HrResultSittingAfterAdAction(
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
                    tv1,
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
            // The value read before the increment is the one passed on; for example a counter of 4
            // sends 4 and leaves the field at 5, and HrResultSittingCounterAction adds one more
            // when it runs.
            val count = activity.mainCountHrMeasureResult
            activity.mainCountHrMeasureResult = count + 1
            showInterstitialWithCounterEven(count, activity, HrResultSittingCounterAction(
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
                tv1,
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
