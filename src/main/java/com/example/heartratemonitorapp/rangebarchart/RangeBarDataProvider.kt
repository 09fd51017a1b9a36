/*
 * Supplies RangeBarChartRenderer with the data it draws and lets a chart forward a bar-click
 * listener.
 */
package com.example.heartratemonitorapp.rangebarchart

import com.example.heartratemonitorapp.OnBarClickListener
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider

interface RangeBarDataProvider : BarLineScatterCandleBubbleDataProvider {
    val rangeBarData: RangeBarData

    fun setOnBarClickListener(listener: OnBarClickListener)
}
