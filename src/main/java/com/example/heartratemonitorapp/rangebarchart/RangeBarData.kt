/*
 * Groups any number of RangeBarDataSet instances for the chart library.
 */
package com.example.heartratemonitorapp.rangebarchart

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData

class RangeBarData(vararg sets: RangeBarDataSet) :
    BarLineScatterCandleBubbleData<RangeBarDataSet>(*sets)
