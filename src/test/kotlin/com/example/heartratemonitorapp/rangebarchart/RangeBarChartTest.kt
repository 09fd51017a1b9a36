/*
 * Checks `RangeBarChart` and `RangeBarChartRenderer`. A bar picked with `highlightValue` or by a
 * tap reports its entry's x to the `OnBarClickListener`, and the report arrives when the chart is
 * drawn. A listener set on the chart reaches its renderer, and the int overload of
 * `highlightValue` also reaches MPAndroidChart's value-selection listener. `chart()` builds the
 * chart the way the fragments do and lays it out at 600×600, so pixel positions exist.
 */
package com.example.heartratemonitorapp.rangebarchart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.example.heartratemonitorapp.OnBarClickListener
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RangeBarChartTest {
    /**
     * Every x the bar listener received, in order.
     */
    private val clicks = ArrayList<Int>()
    private val listener = object : OnBarClickListener {
        override fun onBarClick(barIndex: Int) {
            clicks.add(barIndex)
        }
    }

    /** Readings at x 7, 9 and 12, wired as the fragments do: renderer built on the chart, then data. */
    private fun chart(): RangeBarChart {
        val chart = RangeBarChart(RuntimeEnvironment.getApplication())
        // The chart is passed to the renderer as its data provider and is assigned its renderer
        // before any data is set.
        val renderer = RangeBarChartRenderer(chart as RangeBarDataProvider, chart.animator, chart.viewPortHandler)
        renderer.setOnBarClickListener(listener)
        chart.renderer = renderer
        val set = RangeBarDataSet(null, "RangeBar")
        chart.data = RangeBarData(set)
        set.setValues(listOf(RangeBarEntry(7, 70, 120), RangeBarEntry(9, 80, 140), RangeBarEntry(12, 0.0f, 5.5f)))
        // Both notifications recompute the data bounds and chart state after the values were set
        // on the data set in place.
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        val spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        chart.measure(spec, spec)
        // Layout gives the view port its content area, which the draw and the tap position need.
        chart.layout(0, 0, 600, 600)
        return chart
    }

    /**
     * The listener is called during drawing, so each check draws first.
     */
    private fun draw(chart: RangeBarChart) = chart.draw(Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)))

    private fun tap(chart: RangeBarChart, x: Float) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same instant and the same point act as a single tap, at
            // mid-height.
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 300f, 0))
        }
    }

    @Test
    fun highlightedOrTappedBarReportsItsEntrysX() {
        val chart = chart()
        draw(chart)
        // Drawing with nothing highlighted reports no bar.
        assertEquals(emptyList<Int>(), clicks)

        chart.highlightValue(9, 0)
        draw(chart)
        // The listener gets 9, the entry's x, not its position 1 in the data set.
        assertEquals(listOf(9), clicks)

        // The tap lands on the pixel position of x 12, and drawing then reports 12 after the
        // earlier 9.
        tap(chart, chart.viewPortHandler.xPx(12f))
        draw(chart)
        assertEquals(listOf(9, 12), clicks)
    }

    @Test
    fun listenerSetOnTheChartReachesItsRenderer() {
        val chart = RangeBarChart(RuntimeEnvironment.getApplication(), null, 0)
        // The listener is set on the chart before any data, and is still reported when the
        // highlighted bar is drawn.
        chart.setOnBarClickListener(listener)
        chart.data = RangeBarData(RangeBarDataSet(listOf(RangeBarEntry(3, 60, 110)), "RangeBar"))
        chart.highlightValue(3, 0)
        draw(chart)
        assertEquals(listOf(3), clicks)
    }

    @Test
    fun highlightValueWithIntsReachesTheSelectionListener() {
        val chart = chart()
        val selected = ArrayList<Float>()
        var nothing = 0
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                selected.add(e!!.x)
            }

            override fun onNothingSelected() {
                nothing++
            }
        })
        chart.highlightValue(12, 0)
        // The chart has a single data set, so data set index 1 matches no entry: the selection
        // listener records only 12 and gets `onNothingSelected` once.
        chart.highlightValue(7, 1)
        assertEquals(listOf(12f), selected)
        assertEquals(1, nothing)
    }
}
