/*
 * Applies the same sitting selection as HrResultSittingAfterAdAction, but first raises the
 * activity's mainCountHrMeasureResult by one. HrResultSittingAdGate passes it to
 * showInterstitialWithCounterEven after already incrementing that counter, so the counter's value
 * depends on whether and how often this callback runs. After the increment, only the first image
 * stays visible and only the first card carries the border drawable. The Ref holders get "Sitting"
 * plus tv1's text.
 */
package com.example.heartratemonitorapp.activities

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.example.heartratemonitorapp.R

import kotlin.jvm.internal.Ref

class HrResultSittingCounterAction(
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
        // Runs before any view access, so the count is raised even if a later !! on a null view
        // throws.
        activity.mainCountHrMeasureResult = activity.mainCountHrMeasureResult + 1
        imgOne!!.visibility = View.VISIBLE
        imgTwo!!.visibility = View.GONE
        imgThree!!.visibility = View.GONE
        imgFour!!.visibility = View.GONE
        imgFive!!.visibility = View.GONE
        imgSix!!.visibility = View.GONE
        imgSeven!!.visibility = View.GONE
        imgEight!!.visibility = View.GONE
        imgNine!!.visibility = View.GONE
        imgTen!!.visibility = View.GONE
        tempState.element = "Sitting"
        tempStateTwo.element = tv1!!.text.toString()
        // If getDrawable returns null, the first card ends up with no foreground, the same as the
        // other nine.
        val selector: Drawable? =
            ContextCompat.getDrawable(activity, R.drawable.cardview_border)
        cardOne.foreground = selector
        cardTwo!!.foreground = null
        cardThree!!.foreground = null
        cardFour!!.foreground = null
        cardFive!!.foreground = null
        cardSix!!.foreground = null
        cardSeven!!.foreground = null
        cardEight!!.foreground = null
        cardNine!!.foreground = null
        cardTen!!.foreground = null
    }
}
