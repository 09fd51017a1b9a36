/*
 * Draws a range-bar chart from the provider's rangeBarData: drawData fills one rectangle per entry
 * in its set's colour, drawValues labels each bar at its high end, and drawHighlighted paints
 * highlighted bars and passes them to the listener. The listener is the only state kept between
 * calls, so it must be set before a highlight is drawn for that highlight to be reported.
 */
package com.example.heartratemonitorapp.rangebarchart

import android.graphics.Canvas
import android.graphics.RectF
import com.example.heartratemonitorapp.OnBarClickListener
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each [RangeBarEntry] as a bar from its low to its high value. A bar highlighted by a tap
 * or by highlightValue is reported to the [OnBarClickListener] with the entry's x.
 */
class RangeBarChartRenderer(
    private val chart: RangeBarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : DataRenderer(animator, viewPortHandler) {

    private var onBarClickListener: OnBarClickListener? = null

    fun setOnBarClickListener(listener: OnBarClickListener) {
        onBarClickListener = listener
    }

    /**
     * Centres the bar on x: with x = 3 and barWidth 0.5 the sides are at 2.75 and 3.25. The top
     * comes from high and the bottom from low, each mapped through mViewPortHandler.
     */
    private fun bounds(e: RangeBarEntry, barWidth: Float) = RectF(
        mViewPortHandler.xPx(e.x - barWidth / 2), mViewPortHandler.yPx(e.high),
        mViewPortHandler.xPx(e.x + barWidth / 2), mViewPortHandler.yPx(e.low)
    )

    override fun drawData(c: Canvas) {
        for (set in chart.rangeBarData.dataSets) {
            mRenderPaint.color = set.color
            for (e in set.values) c.drawRect(bounds(e, set.barWidth), mRenderPaint)
        }
    }

    override fun drawValues(c: Canvas) {
        for (set in chart.rangeBarData.dataSets) {
            if (!set.isDrawValuesEnabled) continue
            for (e in set.values) {
                val text = set.valueFormatter.getFormattedValue(e.high)
                drawValue(c, text, mViewPortHandler.xPx(e.x), mViewPortHandler.yPx(e.high), set.valueTextColor, set.valueTextSize)
            }
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        for (h in indices) {
            // A highlight whose set or x no longer matches any data is skipped without drawing or
            // reporting.
            val set = chart.rangeBarData.getDataSetByIndex(h.dataSetIndex) ?: continue
            val e = set.getEntryForXValue(h.x) ?: continue
            mHighlightPaint.color = set.highLightColor
            c.drawRect(bounds(e, set.barWidth), mHighlightPaint)
            // Runs each time highlights are drawn, so the same bar can be reported more than once.
            // toInt truncates, so x = 2.9 is reported as 2.
            onBarClickListener?.onBarClick(e.x.toInt())
        }
    }
}
