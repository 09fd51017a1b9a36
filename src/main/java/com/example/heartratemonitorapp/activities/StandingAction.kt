/*
 * Applies the visual selection for one option and records it in the shared Ref holders. It touches
 * neither the activity's state nor any ad counter, so nothing is committed until an ApplyState
 * action copies tempState and tempStateTwo over. Unlike JumpingInterstitialAction, it leaves
 * mainCountHrMeasureResult alone and takes activity after the label view.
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
 * Selects the second ("Standing") option. It shows only imgTwo's check and gives only cardTwo the
 * border.
 */
class StandingAction(private val imgOne: ImageView?,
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
                     private val tv2: TextView?,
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
     * Every image and card is set explicitly, rather than only the previous choice being cleared,
     * so the result does not depend on which option was selected before.
     */
    override fun invoke() {
        // All these views must be non-null. A null one throws NullPointerException at its !! and
        // leaves the views before it already changed.
        imgOne!!.visibility = View.GONE
        imgTwo!!.visibility = View.VISIBLE
        imgThree!!.visibility = View.GONE
        imgFour!!.visibility = View.GONE
        imgFive!!.visibility = View.GONE
        imgSix!!.visibility = View.GONE
        imgSeven!!.visibility = View.GONE
        imgEight!!.visibility = View.GONE
        imgNine!!.visibility = View.GONE
        imgTen!!.visibility = View.GONE
        // The key "Standing" goes to tempState and tv2's text to tempStateTwo. ApplyStateAction
        // later puts the text on tvState and the key into activity.state, and that key is what
        // gets compared with preState.
        tempState.element = "Standing"
        tempStateTwo.element = tv2!!.text.toString()


        val foregroundDrawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
        cardOne.foreground = null
        cardTwo!!.foreground = foregroundDrawable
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
