// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public class BarLineScatterCandleBubbleData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {
    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... sets) { super(sets); }
}
