package com.example.heartratemonitorapp.rangebarchart

import com.github.mikephil.charting.data.Entry

/**
 * One bar spanning [low] to [high] at [x]. Its y is the high end.
 */
class RangeBarEntry(x: Float, val low: Float, val high: Float) : Entry(x, high) {
    constructor(x: Int, low: Int, high: Int) : this(x.toFloat(), low.toFloat(), high.toFloat())
    constructor(x: Int, low: Float, high: Float) : this(x.toFloat(), low, high)
}
