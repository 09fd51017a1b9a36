/*
 * Applies the cycling choice to a ten-option picker. Only the ninth check image is shown, only the
 * ninth card gets the bordered foreground, and "Cycling" and the ninth label's text go into the
 * shared Ref holders. The holders are the same objects the caller passed in, so the caller sees
 * the choice once invoke returns.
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
 * Completion callback passed to showAdAfterTime by HrResultCyclingAdGate. It selects the
 * ninth option as cycling, and unlike HrResultCyclingCounterAction it leaves
 * mainCountHrMeasureResult unchanged.
 */
class HrResultCyclingAfterAdAction(private val imgOne: ImageView, private val imgTwo: ImageView, private val imgThree: ImageView, private val imgFour: ImageView, private val imgFive: ImageView, private val imgSix: ImageView, private val imgSeven: ImageView, private val imgEight: ImageView, private val imgNine: ImageView, private val imgTen: ImageView, private val tempState: Ref.ObjectRef<String>, private val tempStateTwo: Ref.ObjectRef<String>, private val tv9: TextView, private val activity: HrResultActivity, private val cardOne: CardView, private val cardTwo: CardView, private val cardThree: CardView, private val cardFour: CardView, private val cardFive: CardView, private val cardSix: CardView,
                                            private val cardSeven: CardView, private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView
): () -> Unit  {
    /**
     * All ten images are reset on every call, not just the one selected before, so the result is
     * the same whatever option was active.
     */
    override fun invoke() {
        imgOne.visibility = View.GONE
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
        // The label text is copied as it reads at call time; a later change to tv9 is not carried
        // into tempStateTwo.
        tempStateTwo.element = tv9.text.toString()

        // ContextCompat.getDrawable can return null; in that case every card, the ninth included,
        // is left with no foreground.
        val drawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)

        // Every card except the ninth is cleared, so at most one card shows the border after this
        // runs.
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
