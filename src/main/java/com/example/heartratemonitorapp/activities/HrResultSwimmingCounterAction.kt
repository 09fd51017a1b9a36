/*
 * Does the same swimming selection as the timed-path action: it shows only imgEight, borders only
 * cardEight, and writes "Swimming" and tv8's text into the shared Ref boxes. Before that, it
 * raises the activity's mainCountHrMeasureResult by one. HrResultSwimmingAdGate builds it for the
 * counter path, and the gate passes that same field into showInterstitialWithCounterEven on its
 * next call.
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
 * The activity is kept both as the Context for the drawable lookup and as the owner of the counter
 * this action changes.
 */
internal class HrResultSwimmingCounterAction(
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
    private val tv8: TextView,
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
    override fun invoke() {
        // The count goes up once per run, before any view is touched. For example, 6 becomes 7,
        // and the gate's next counter-path call passes 7.
        activity.mainCountHrMeasureResult++
        imgOne.visibility = View.GONE
        imgTwo.visibility = View.GONE
        imgThree.visibility = View.GONE
        imgFour.visibility = View.GONE
        imgFive.visibility = View.GONE
        imgSix.visibility = View.GONE
        imgSeven.visibility = View.GONE
        // As in the timed action, the eighth image is the one left visible and the other nine are
        // set to GONE.
        imgEight.visibility = View.VISIBLE
        imgNine.visibility = View.GONE
        imgTen.visibility = View.GONE
        tempState.element = "Swimming"
        // The label's text at this moment is stored in the shared box; it is not a live link to
        // tv8.
        tempStateTwo.element = tv8.text.toString()

        // The border drawable is fetched once per run and given only to the selected card.
        val backgroundDrawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)

        cardOne.foreground = null
        cardTwo.foreground = null
        cardThree.foreground = null
        cardFour.foreground = null
        cardFive.foreground = null
        cardSix.foreground = null
        cardSeven.foreground = null
        // All ten foregrounds are set on every run, so exactly one card keeps the border
        // afterwards.
        cardEight.foreground = backgroundDrawable
        cardNine.foreground = null
        cardTen.foreground = null
    }
}
