/*
 * Carries out the choice of the sixth ("Exercise") option in a ten-option picker on the result
 * screen. A remote ad flag picks one of two ad helpers to run it through. On the else path this
 * class makes the change itself: one image shown, one card bordered, and two shared refs filled.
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

class HrResultExerciseAction(
    private val imgOne: ImageView, private val imgTwo: ImageView, private val imgThree: ImageView,
    private val imgFour: ImageView, private val imgFive: ImageView, private val imgSix: ImageView,
    private val imgSeven: ImageView, private val imgEight: ImageView, private val imgNine: ImageView,
    private val imgTen: ImageView, private val tempState: Ref.ObjectRef<String>, private val tempStateTwo: Ref.ObjectRef<String>,
    private val tv6: TextView, private val activity: HrResultActivity, private val cardOne: CardView,
    private val cardTwo: CardView, private val cardThree: CardView, private val cardFour: CardView,
    private val cardFive: CardView, private val cardSix: CardView, private val cardSeven: CardView,
    private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView
) : Function0<Unit> {
    override fun invoke() {
        // Comparing with true sends a null settings object, a null flag or false to the else
        // branch.
        if(RemoteClient.remoteAdSettings?.interstitial_time?.value == true) {
            // ExerciseStateAction does the selection on this path and gets every view and ref
            // unchanged.
            showAdAfterTime(activity,
                ExerciseStateAction(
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
                    tv6,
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
        }else{
            // The counter is read here, before the callback runs, so the helper receives the value
            // from before this selection's increment; whether and when the callback runs is up to
            // the helper.
            showInterstitialWithCounterEven(activity.mainCountHrMeasureResult,activity){
                // This only advances inside the callback, so a callback that never runs leaves the
                // counter as it was; for example, 4 becomes 5, and the next call passes 5.
                activity.mainCountHrMeasureResult += 1
                // All ten images are set on each run, so exactly one ends up visible whatever was
                // chosen before.
                imgOne.visibility = View.GONE
                imgTwo.visibility = View.GONE
                imgThree.visibility = View.GONE
                imgFour.visibility = View.GONE
                imgFive.visibility = View.GONE
                imgSix.visibility = View.VISIBLE
                imgSeven.visibility = View.GONE
                imgEight.visibility = View.GONE
                imgNine.visibility = View.GONE
                imgTen.visibility = View.GONE
                tempState.element = "Exercise"
                // The ObjectRef writes are seen by every holder of the same ref; toString takes
                // the text as it is now, so later edits to tv6 are not followed.
                tempStateTwo.element = tv6.text.toString()

                // Only the sixth card gets this drawable; setting the other nine to null removes
                // any border left by an earlier choice.
                val foreGround6 = ContextCompat.getDrawable(activity,R.drawable.cardview_border)

                cardOne.foreground = null
                cardTwo.foreground = null
                cardThree.foreground = null
                cardFour.foreground = null
                cardFive.foreground = null
                cardSix.foreground = foreGround6
                cardSeven.foreground = null
                cardEight.foreground = null
                cardNine.foreground = null
                cardTen.foreground = null


            }
        }
    }
}
