/*
 * Applies the sitting selection on the result screen. The first image becomes the only visible
 * marker, the first card gets the border drawable, and the other nine cards lose any foreground.
 * The two Ref holders receive the label "Sitting" and the current text of tv1.
 * HrResultSittingAdGate passes it as the callback to showAdAfterTime.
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

class HrResultSittingAfterAdAction(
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
    private val activity: HrResultActivity,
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
    /**
     * Every nullable view is dereferenced with !!, so a null image, card or tv1 throws
     * NullPointerException partway through, with the views before it already changed.
     */
    override fun invoke() {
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
        // Writing through the Ref objects rather than returning a value lets any code holding the
        // same holders see the chosen state and its text after this callback returns.
        tempStateTwo.element = tv1!!.text.toString()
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
