/*
 * Works as a no-argument callback that selects the meditation entry on the result screen once one
 * of two ad paths completes its callback. A remote config flag chooses the path. Each path gets an
 * inline lambda instead of a separate action class. Both lambdas hide every check mark except
 * imgFour, store the selection in the shared tempState and tempStateTwo holders, and give only
 * cardFour the border drawable. The nullable views are unwrapped with !! inside the lambdas, so a
 * missing view throws only when a callback actually runs, not when this object is built.
 */
package com.example.heartratemonitorapp.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient

import kotlin.jvm.internal.Ref

/**
 * Same branching as HrResultLyingAdGate, but the selection is done inline and always targets the fourth
 * check mark and fourth card.
 */
class MeditationAdAction (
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
    private val tv4: TextView?,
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

): () -> Unit {

    override fun invoke() {
        showAd()
    }

    fun showAd() {
        // Null settings, a null interstitial_time or a false value all lead to the counter branch.
        val interstitial = RemoteClient.remoteAdSettings?.interstitial_time?.value == true
        if (interstitial) {
            showAdAfterTime(activity) {
                // Show only the fourth check mark and highlight the meditation card
                imgOne!!.visibility = View.GONE
                imgTwo!!.visibility = View.GONE
                imgThree!!.visibility = View.GONE
                imgFour!!.visibility = View.VISIBLE
                imgFive!!.visibility = View.GONE
                imgSix!!.visibility = View.GONE
                imgSeven!!.visibility = View.GONE
                imgEight!!.visibility = View.GONE
                imgNine!!.visibility = View.GONE
                imgTen!!.visibility = View.GONE
                // Writing through the Ref lets any code sharing the same holder see "Meditation".
                // tempStateTwo gets the text tv4 shows when the callback runs, not when this
                // object was built.
                tempState.element = "Meditation"
                tempStateTwo.element = tv4!!.text.toString()
                // The drawable is fetched on each callback run and assigned only to cardFour.
                // Nulling every other card's foreground keeps exactly one card bordered, whatever
                // was selected before.
                val drawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
                cardOne.foreground = null
                cardTwo!!.foreground = null
                cardThree!!.foreground = null
                cardFour!!.foreground = drawable
                cardFive!!.foreground = null
                cardSix!!.foreground = null
                cardSeven!!.foreground = null
                cardEight!!.foreground = null
                cardNine!!.foreground = null
                cardTen!!.foreground = null
            }
        } else {
            // The counter's current value is passed by value. The increment inside the lambda
            // affects only later calls, not this one.
            showInterstitialWithCounterEven(
                activity.mainCountHrMeasureResult,
                activity
            ) {
                // Only this branch increments the counter, and only when its callback runs.
                // Selections made through the timed branch leave mainCountHrMeasureResult
                // unchanged.
                activity.mainCountHrMeasureResult = activity.mainCountHrMeasureResult + 1
                imgOne!!.visibility = View.GONE
                imgTwo!!.visibility = View.GONE
                imgThree!!.visibility = View.GONE
                imgFour!!.visibility = View.VISIBLE
                imgFive!!.visibility = View.GONE
                imgSix!!.visibility = View.GONE
                imgSeven!!.visibility = View.GONE
                imgEight!!.visibility = View.GONE
                imgNine!!.visibility = View.GONE
                imgTen!!.visibility = View.GONE
                tempState.element = "Meditation"
                tempStateTwo.element = tv4!!.text.toString()
                val drawable = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
                cardOne.foreground = null
                cardTwo!!.foreground = null
                cardThree!!.foreground = null
                cardFour!!.foreground = drawable
                cardFive!!.foreground = null
                cardSix!!.foreground = null
                cardSeven!!.foreground = null
                cardEight!!.foreground = null
                cardNine!!.foreground = null
                cardTen!!.foreground = null
            }
        }
    }
}
