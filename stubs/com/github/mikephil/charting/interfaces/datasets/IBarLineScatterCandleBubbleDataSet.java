// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> {
    List<T> getValues();
    /** The entry whose x is nearest to x, or null when the set is empty. */
    T getEntryForXValue(float x);
    boolean isHighlightEnabled();
    void setDrawValues(boolean enabled);
}
