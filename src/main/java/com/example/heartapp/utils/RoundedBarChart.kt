/*
 * Draws each bar of a BarChart as a rounded rectangle by overriding the renderer's drawBar hook,
 * using one radius for both corner axes; the radius stays 0, giving square corners, until
 * setRadius is called.
 */
package com.example.heartapp.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A bar renderer that draws each bar with rounded corners.
 */
class RoundedBarChart(
    chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private var radius = 0f

    fun setRadius(radius: Int) {
        // Stored as a float because drawRoundRect takes float radii.
        this.radius = radius.toFloat()
    }

    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) {
        c.drawRoundRect(bar, radius, radius, paint)
    }
}
