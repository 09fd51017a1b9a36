/*
 * Builds a no-argument callback that selects the Lying option on the result screen and also counts
 * the action. It first adds one to the activity's mainCountHrMeasureResult. It then shows only the
 * third icon, borders only the third card, and stores the label and tv3's current text in the two
 * shared Ref holders. The views it changes match those of the other Lying actions, but the
 * activity comes first in its constructor.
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
 * The activity is the first parameter here, while the after-ad and selected Lying actions take it
 * later in the list, so positional calls must follow this order.
 */
class HrResultLyingCounterAction(private val activity: HrResultActivity,private val  imgOne:ImageView, private val  imgTwo:ImageView,
                                        private val imgThree:ImageView, private val imgFour:ImageView,
                                        private val imgFive:ImageView, private val imgSix:ImageView,
                                        private val imgSeven:ImageView, private val imgEight:ImageView,
                                        private val imgNine:ImageView, private val imgTen:ImageView,
                                        private val tempState : Ref.ObjectRef<String>, private val tempStateTwo : Ref.ObjectRef<String>,
                                        private val tv3:TextView, private val cardOne: CardView,
                                        private val cardTwo: CardView, private val cardThree: CardView, private val cardFour: CardView,
                                        private val cardFive: CardView, private val cardSix: CardView, private val cardSeven: CardView,
                                        private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView) : Function0<Unit> {
    override fun invoke() {
       applyState()
    }

    /**
     * The counter is raised before any view change; for example, a value of 2 becomes 3 on this
     * run and 4 on the next, since nothing here resets it.
     */
    private fun applyState(){
        activity.mainCountHrMeasureResult +=1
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

        // Both writes go into holders shared with the caller, so they replace whatever a previous
        // selection stored there.
        tempState.element = "Lying"
        tempStateTwo.element = tv3.text.toString()
        // Loaded from the activity's resources on each run; only card three receives it, and the
        // nine other cards are cleared.
        val border = ContextCompat.getDrawable(activity,R.drawable.cardview_border)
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
