/*
 * Builds a no-argument callback that marks Lying as the chosen position. The third icon is the
 * only one left visible, and the third card is the only one given the border drawable. The
 * caller's two Ref holders receive the label and the text shown in tv2. It changes no counter on
 * the activity and shows no ad; it touches only view state and the holders.
 */
package com.example.heartratemonitorapp.activities

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.example.heartratemonitorapp.R
import kotlin.jvm.internal.Ref

/**
 * Takes tv2 where the other Lying actions take tv3, so the stored text comes from a different
 * label even though the card and icon chosen are the same.
 */
class HrResultLyingSelectedAction(private val  imgOne:ImageView, private val  imgTwo:ImageView,
                                        private val imgThree:ImageView, private val imgFour:ImageView,
                                        private val imgFive:ImageView, private val imgSix:ImageView,
                                        private val imgSeven:ImageView, private val imgEight:ImageView,
                                        private val imgNine:ImageView, private val imgTen:ImageView,
                                        private val tempState : Ref.ObjectRef<String>, private val tempStateTwo : Ref.ObjectRef<String>,
                                        private val tv2:TextView, private val activity: HrResultActivity, private val cardOne: CardView,
                                        private val cardTwo: CardView, private val cardThree: CardView, private val cardFour: CardView,
                                        private val cardFive: CardView, private val cardSix: CardView, private val cardSeven: CardView,
                                        private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView) : Function0<Unit> {
    override fun invoke() {
        applyState()
    }

    /**
     * The visibility of all ten icons is written on each run, which leaves exactly one visible
     * regardless of the prior state.
     */
    private fun applyState(){
        imgOne.isVisible = false
        imgTwo.isVisible = false
        imgThree.isVisible = true
        imgFour.isVisible = false
        imgFive.isVisible = false
        imgSix.isVisible = false
        imgSeven.isVisible = false
        imgEight.isVisible = false
        imgNine.isVisible = false
        imgTen.isVisible = false
        // Written at run time, so tempStateTwo holds tv2's text as it reads when the callback
        // fires, not when the object was created.
        tempState.element = "Lying"
        tempStateTwo.element = tv2.text.toString()
        // If the drawable cannot be loaded it is null, and the assignments that follow still clear
        // cards one, two and four through ten.
        val border = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
        cardOne.foreground=null
        cardTwo.foreground=null
        cardThree.foreground=border
        cardFour.foreground=null
        cardFive.foreground=null
        cardSix.foreground=null
        cardSeven.foreground=null
        cardEight.foreground=null
        cardNine.foreground=null
        cardTen.foreground=null
    }
}
