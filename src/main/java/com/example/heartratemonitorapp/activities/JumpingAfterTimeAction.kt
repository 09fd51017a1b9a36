/*
 * Applies the jumping selection, mirroring the sitting actions. The tenth image becomes the only
 * visible marker, the tenth card alone gets the border drawable, and the Ref holders receive
 * "Jumping" and the text of tv10. As a () -> Unit it can be passed anywhere a no-argument callback
 * is expected.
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

class JumpingAfterTimeAction(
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
    private val tv10: TextView?,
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
     * Every view except cardOne, which is non-null, goes through !!, so a null reference throws
     * midway with the images before it already updated.
     */
    override fun invoke() {
        imgOne!!.visibility = View.GONE
        imgTwo!!.visibility = View.GONE
        imgThree!!.visibility = View.GONE
        imgFour!!.visibility = View.GONE
        imgFive!!.visibility = View.GONE
        imgSix!!.visibility = View.GONE
        imgSeven!!.visibility = View.GONE
        imgEight!!.visibility = View.GONE
        imgNine!!.visibility = View.GONE
        imgTen!!.visibility = View.VISIBLE
        tempState.element = "Jumping"
        tempStateTwo.element = tv10!!.text.toString()
        // The drawable is fetched before the clears but applied only to cardTen after them; since
        // each card is set exactly once, the order of these assignments does not change the
        // result.
        val selector: Drawable? = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
        cardOne.foreground = null
        cardTwo!!.foreground = null
        cardThree!!.foreground = null
        cardFour!!.foreground = null
        cardFive!!.foreground = null
        cardSix!!.foreground = null
        cardSeven!!.foreground = null
        cardEight!!.foreground = null
        cardNine!!.foreground = null
        cardTen!!.foreground = selector

    }
}
