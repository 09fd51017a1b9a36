/*
 * Marks the sixth of ten option cards in HrResultActivity as the chosen one. It shows only the
 * sixth indicator image, writes the "Exercise" label and the sixth text view's text into two
 * shared Ref holders, and gives only the sixth card the border foreground. The Ref holders come
 * from the caller, so any code holding them sees the result of the latest invoke.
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
 * Function object that selects the sixth state card. Unlike HrResultWalkingAdGate, it updates the UI
 * immediately, with no ad step.
 */
class ExerciseStateAction(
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
    private val tv6: TextView,
    private val activity: HrResultActivity,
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
) : (() -> Unit) {

    /**
     * Every call sets all ten images and all ten card foregrounds, so any earlier selection is
     * cleared whichever card it was. Calling it again gives the same result.
     */
    override fun invoke() {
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
        // Update appropriate variables
        tempState.element = "Exercise"
        // Copies the text at the moment of the call, so later changes to tv6 do not reach
        // tempStateTwo.
        tempStateTwo.element = tv6.text.toString()
        // The drawable is looked up on each call. ContextCompat.getDrawable can return null, and
        // then the sixth card gets no border either.
        val border =
            ContextCompat.getDrawable(activity, R.drawable.cardview_border)
        cardOne.foreground = null
        cardTwo.foreground = null
        cardThree.foreground = null
        cardFour.foreground = null
        cardFive.foreground = null
        cardSix.foreground = border
        cardSeven.foreground = null
        cardEight.foreground = null
        cardNine.foreground = null
        cardTen.foreground = null
    }
}
