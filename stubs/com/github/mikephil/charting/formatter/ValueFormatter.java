// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

/** Turns values into label text; every form defers to getFormattedValue unless overridden. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }
    public String getBarLabel(BarEntry barEntry) { return getFormattedValue(barEntry.getY()); }
    public String getBarStackedLabel(float value, BarEntry stackedEntry) { return getFormattedValue(value); }
}
