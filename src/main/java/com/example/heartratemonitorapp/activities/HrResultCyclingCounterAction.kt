/*
 * Performs the same cycling selection as HrResultCyclingAfterAdAction, with one addition: it first
 * adds one to the activity's mainCountHrMeasureResult. The ninth image is made visible and the
 * other nine hidden, "Cycling" and tv9's text are stored in the shared holders, and the ninth card
 * alone gets the border. Only HrResultCyclingAdGate's counter branch passes this callback, so the
 * count grows by one for each run on that path.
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
  * Example: if the count is 4 when the gate runs, 4 is passed to showInterstitialWithCounterEven
  * and this callback then raises it to 5.
  */
 class HrResultCyclingCounterAction(private val activity: HrResultActivity, private val imgOne: ImageView, private val imgTwo: ImageView, private val imgThree: ImageView, private val imgFour: ImageView, private val imgFive: ImageView, private val imgSix: ImageView, private val imgSeven: ImageView, private val imgEight: ImageView, private val imgNine: ImageView, private val imgTen: ImageView, private val tempState: Ref.ObjectRef<String>, private val tempStateTwo: Ref.ObjectRef<String>, private val tv9: TextView, private val cardOne: CardView, private val cardTwo: CardView, private val cardThree: CardView, private val cardFour: CardView, private val cardFive: CardView, private val cardSix: CardView, private val cardSeven: CardView, private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView
): () -> Unit {
    override fun invoke() {
        // The caller passed the counter by value before this increment, so the new count is only
        // seen on the next HrResultCyclingAdGate call.
        activity.mainCountHrMeasureResult++
        imgOne.visibility = View.GONE
        // The nine other images are hidden even if they were already hidden, so any earlier
        // selection is cleared.
        imgTwo.visibility = View.GONE
        imgThree.visibility = View.GONE
        imgFour.visibility = View.GONE
        imgFive.visibility = View.GONE
        imgSix.visibility = View.GONE
        imgSeven.visibility = View.GONE
        imgEight.visibility = View.GONE
        imgNine.visibility = View.VISIBLE
        imgTen.visibility = View.GONE

        // Remember the cycling state and its label
        tempState.element = "Cycling"
        // tempStateTwo takes the label as it reads when the callback runs, not as it read when the
        // gate was built.
        tempStateTwo.element = tv9.text.toString()

        // If this drawable is null, all ten cards end with no foreground.
        val drawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)

        cardOne.foreground = null
        cardTwo.foreground = null
        cardThree.foreground = null
        cardFour.foreground = null
        cardFive.foreground = null
        cardSix.foreground = null
        cardSeven.foreground = null
        cardEight.foreground = null
        cardNine.foreground = drawable
        cardTen.foreground = null
    }
}
