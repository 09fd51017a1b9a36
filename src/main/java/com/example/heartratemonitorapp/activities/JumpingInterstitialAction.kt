/*
 * Marks "Jumping" as the chosen option for the counter-based ad path. It first advances
 * mainCountHrMeasureResult, then shows only imgTen's check and gives only cardTen the border
 * drawable, clearing the other nine of each. It stores the key "Jumping" in tempState and tv10's
 * displayed text in tempStateTwo. These holders are what ApplyStateAction or
 * ApplyStateCountedAction copy into the activity once the choice is confirmed.
 */
package com.example.heartratemonitorapp.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.example.heartratemonitorapp.R

import kotlin.jvm.internal.Ref

class JumpingInterstitialAction(private val activity: HrResultActivity,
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
        // Counts interstitial opportunities for the counter-based ad logic
        activity.mainCountHrMeasureResult++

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
        // tempState gets a fixed key while tempStateTwo gets the label text, so the stored state
        // stays "Jumping" whatever tv10 displays.
        tempState.element = "Jumping"
        tempStateTwo.element = tv10!!.text.toString()


        // One drawable is fetched and assigned to a single card. The other nine are set to null so
        // that no earlier selection keeps its border.
        val foregroundDrawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
        cardOne.foreground = null
        cardTwo!!.foreground = null
        cardThree!!.foreground = null
        cardFour!!.foreground = null
        cardFive!!.foreground = null
        cardSix!!.foreground = null
        cardSeven!!.foreground = null
        cardEight!!.foreground = null
        cardNine!!.foreground = null

        cardTen!!.foreground = foregroundDrawable

    }
}
