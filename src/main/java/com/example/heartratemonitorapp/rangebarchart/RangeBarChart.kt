package com.example.heartratemonitorapp.rangebarchart

import android.content.Context
import android.util.AttributeSet
import com.example.heartratemonitorapp.OnBarClickListener
import com.github.mikephil.charting.charts.BarLineChartBase

/**
 * Bar-line chart that draws its data with [RangeBarChartRenderer].
 */
class RangeBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarLineChartBase<RangeBarData>(context, attrs, defStyleAttr), RangeBarDataProvider {

    /**
     * Returns the [RangeBarData] object that represents all data for this range bar chart.
     */
    override val rangeBarData: RangeBarData
        get() = mData

    override fun setOnBarClickListener(listener: OnBarClickListener) {
        (mRenderer as? RangeBarChartRenderer)?.setOnBarClickListener(listener)
    }

    /**
     * The renderer is built only after super.init(), because it needs the animator and viewport
     * handler that the base setup prepares.
     */
    override fun init() {
        super.init()
        mRenderer = RangeBarChartRenderer(this, mAnimator, mViewPortHandler)
        // Half a unit of padding at both ends keeps the outer bars inside the axis range.
        xAxis.spaceMin = 0.5f
        xAxis.spaceMax = 0.5f
    }

}
