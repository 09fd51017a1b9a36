/*
 * Builds a no-argument callback that chooses the Standing position only after passing through an
 * ad helper. On invoke it reads the remote ad settings. If interstitial_time is true, it hands a
 * block to showAdAfterTime; otherwise it hands showInterstitialWithCounterEven the activity's
 * current mainCountHrMeasureResult along with a block. Both blocks leave only the second icon
 * visible, border only the second card, and store "Standing" plus tv2's text in the caller's two
 * Ref holders. Only the counter branch also adds one to the count, and whether and when either
 * block runs is up to the helper that receives it.
 */
package com.example.heartratemonitorapp.activities

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.ads.showAdAfterTime
import com.example.heartratemonitorapp.ads.showInterstitialWithCounterEven
import com.example.heartratemonitorapp.remote_config.RemoteClient
import kotlin.jvm.internal.Ref

/**
 * The activity serves as the Context for ads and drawables and also owns the shared counter that
 * is read and written below.
 */
class HrResultStandingAdGate(private val activity: HrResultActivity, private val  imgOne:ImageView,
                                   private val imgTwo:ImageView, private val imgThree:ImageView, private val imgFour:ImageView,
                                   private val imgFive:ImageView, private val imgSix:ImageView,private val imgSeven:ImageView, private val imgEight:ImageView,
                                   private val imgNine:ImageView, private val imgTen:ImageView, private val tempState : Ref.ObjectRef<String>,
                                   private val tempStateTwo : Ref.ObjectRef<String>, private val tv2:TextView, private val cardOne: CardView, private val cardTwo: CardView,
                                   private val cardThree: CardView, private val cardFour: CardView, private val cardFive: CardView, private val cardSix: CardView,
                                   private val cardSeven: CardView, private val cardEight: CardView, private val cardNine: CardView, private val cardTen: CardView) : Function0<Unit> {
    override fun invoke()  {
       showAd()
    }

    /**
     * A null settings object or a null interstitial_time makes the comparison false, so the
     * counter-based branch is taken in those cases as well.
     */
    private fun showAd(){
        // Remote config picks a timed ad; otherwise the counter-based interstitial is used
        if (RemoteClient.getRemoteAdSettings()?.interstitial_time?.value == true){
            // The view changes sit inside the lambda, so nothing on screen or in the Ref holders
            // changes here unless the helper calls it.
            showAdAfterTime(activity) {
                imgOne.isVisible = false
                imgTwo.isVisible = true
                imgThree.isVisible = false
                imgFour.isVisible = false
                imgFive.isVisible = false
                imgSix.isVisible = false
                imgSeven.isVisible = false
                imgEight.isVisible = false
                imgNine.isVisible = false
                imgTen.isVisible = false
                // These writes reach the caller through the shared holders, and tv2 is read at the
                // moment the block runs.
                tempState.element = "Standing"
                tempStateTwo.element = tv2.text.toString()
                // getDrawable may return null, and then card two shows no border. All other
                // cards are cleared so at most one highlight remains.
                val border = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
                cardOne.foreground=null
                cardTwo.foreground=border
                cardThree.foreground=null
                cardFour.foreground=null
                cardFive.foreground=null
                cardSix.foreground=null
                cardSeven.foreground=null
                cardEight.foreground=null
                cardNine.foreground=null
                cardTen.foreground=null
            }
        }
        else {
            // The count is passed by value before the block's increment: with a count of 4, the
            // helper receives 4, and the activity holds 5 only after the block has run.
            showInterstitialWithCounterEven(activity.mainCountHrMeasureResult, activity) {
                // Unlike the timed branch, this path counts the action, in the same way as the
                // Lying counter action.
                activity.mainCountHrMeasureResult +=1
                imgOne.isVisible = false
                imgTwo.isVisible = true
                imgThree.isVisible = false
                imgFour.isVisible = false
                imgFive.isVisible = false
                imgSix.isVisible = false
                imgSeven.isVisible = false
                imgEight.isVisible = false
                imgNine.isVisible = false
                imgTen.isVisible = false

                // Same values as the timed branch, so the caller sees the same holder contents
                // whichever ad path was taken.
                tempState.element = "Standing"
                tempStateTwo.element = tv2.text.toString()
                // Same highlight rule as the timed branch: card two gets the border and the other
                // nine are cleared.
                val border = ContextCompat.getDrawable(activity, R.drawable.cardview_border)
                cardOne.foreground=null
                cardTwo.foreground=border
                cardThree.foreground=null
                cardFour.foreground=null
                cardFive.foreground=null
                cardSix.foreground=null
                cardSeven.foreground=null
                cardEight.foreground=null
                cardNine.foreground=null
                cardTen.foreground=null

            }
        }
    }
}
