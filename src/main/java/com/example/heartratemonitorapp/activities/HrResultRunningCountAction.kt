/*
 * Increments the activity's counter, then writes the same view state as the non-counting Running
 * action. Only the seventh image is visible and only the seventh card is bordered. The label and
 * the seventh text view's text are stored in the shared refs.
 */
package com.example.heartratemonitorapp.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

/**
 * Same selection as HrResultRunningAction, but it also advances the activity's counter.
 */
class HrResultRunningCountAction(
    private val activity: HrResultActivity, private val imgOne: ImageView, private val imgTwo: ImageView,
    private val imgThree: ImageView, private val imgFour: ImageView, private val imgFive: ImageView,
    private val imgSix: ImageView, private val imgSeven: ImageView, private val imgEight: ImageView,
    private val imgNine: ImageView, private val imgTen: ImageView, private val tempState: Ref.ObjectRef<String>,
    private val tempStateTwo: Ref.ObjectRef<String>, private val tv7: TextView, private val cardOne: CardView,
    private val cardTwo: CardView, private val cardThree: CardView, private val cardFour: CardView,
    private val cardFive: CardView, private val cardSix: CardView, private val cardSeven: CardView,
    private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView
) : Function0<Unit> {
    override fun invoke() {
        // This is the same counter HrResultRunningAdGate passes to showInterstitialWithCounterEven,
        // so each run here changes the value that call receives.
        activity.mainCountHrMeasureResult += 1

        // All ten visibilities are written, so the outcome is the same whatever was selected
        // before.
        imgOne.visibility = View.GONE
        imgTwo.visibility = View.GONE
        imgThree.visibility = View.GONE
        imgFour.visibility = View.GONE
        imgFive.visibility = View.GONE
        imgSix.visibility = View.GONE
        imgSeven.visibility = View.VISIBLE
        imgEight.visibility = View.GONE
        imgNine.visibility = View.GONE
        imgTen.visibility = View.GONE
        // These writes go through the shared ObjectRef holders, so the caller sees the new label
        // and the text as it reads at this moment; later edits to tv7 are not tracked.
        tempState.element = "Running"
        tempStateTwo.element = tv7.text.toString()
        // Only the seventh card receives this border drawable; setting the rest to null clears a
        // border left by an earlier choice.
        val foreGround7 = ContextCompat.getDrawable(activity, R.drawable.cardview_border)

        cardOne.foreground = null
        cardTwo.foreground = null
        cardThree.foreground = null
        cardFour.foreground = null
        cardFive.foreground = null
        cardSix.foreground = null
        cardSeven.foreground = foreGround7
        cardEight.foreground = null
        cardNine.foreground = null
        cardTen.foreground = null
    }
}
