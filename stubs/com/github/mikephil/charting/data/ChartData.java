// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a chart; the value ranges are read from their entries. */
public class ChartData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }
    public void addDataSet(T set) { mDataSets.add(set); }

    /** Ranges are read from the entries each time, so there is nothing cached to refresh. */
    public void notifyDataChanged() { }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    public boolean isEmpty() { return Float.isNaN(range(true, true)); }
    public float getXMin() { return range(true, true); }
    public float getXMax() { return range(true, false); }
    public float getYMin() { return range(false, true); }
    public float getYMax() { return range(false, false); }

    private float range(boolean x, boolean min) {
        float r = Float.NaN;
        for (T set : mDataSets) {
            for (Entry e : set.getValues()) {
                float v = x ? e.getX() : e.getY();
                if (Float.isNaN(r) || (min ? v < r : v > r)) r = v;
            }
        }
        return r;
    }
}
