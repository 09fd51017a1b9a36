/*
 * Marks swimming as the one selected entry out of ten image and card pairs. Only imgEight stays
 * visible and only cardEight gets the border foreground, while the other nine of each are hidden
 * or cleared. It also writes "Swimming" and tv8's current text into the two shared Ref boxes, so
 * any holder of those boxes sees the new choice once this runs.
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
 * This is the timed-path callback built by HrResultSwimmingAdGate, and it changes no counter.
 */
internal class HrResultSwimmingAfterAdAction(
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
    private val cardTen: CardView,
) : () -> Unit {
    /**
     * Every one of the ten images and cards is set on each run, so whatever pair was selected
     * before is cleared and exactly the eighth pair ends up marked.
     */
    override fun invoke() {
        imgOne.visibility = View.GONE
        imgTwo.visibility = View.GONE
        imgThree.visibility = View.GONE
        imgFour.visibility = View.GONE
        imgFive.visibility = View.GONE
        imgSix.visibility = View.GONE
        imgSeven.visibility = View.GONE
        // Slot eight is the swimming slot; the other visibility lines use GONE, which also frees
        // their layout space.
        imgEight.visibility = View.VISIBLE
        imgNine.visibility = View.GONE
        imgTen.visibility = View.GONE
        // The Ref boxes are shared objects, so these writes reach the caller that created them
        // rather than a local copy.
        tempState.element = "Swimming"
        // The label text is copied as it reads at this moment, and later edits to tv8 do not
        // update the box.
        tempStateTwo.element =
            tv8.text.toString()

        // The drawable is looked up once and set on one card only; every other card gets null.
        val backgroundDrawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)

        cardOne.foreground = null
        cardTwo.foreground = null
        cardThree.foreground = null
        cardFour.foreground = null
        cardFive.foreground = null
        cardSix.foreground = null
        cardSeven.foreground = null
        // Only the selected card carries the border; the nine others have their foreground cleared
        // so no earlier highlight stays.
        cardEight.foreground = backgroundDrawable
        cardNine.foreground = null
        cardTen.foreground = null
    }
}
