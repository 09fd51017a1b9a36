package com.example.heartratemonitorapp.rangebarchart

import com.github.mikephil.charting.data.DataSet

class RangeBarDataSet(values: List<RangeBarEntry>?, label: String) :
    DataSet<RangeBarEntry>(values, label) {
    /** Width of each bar in x units. */
    var barWidth = 0.5f
}
