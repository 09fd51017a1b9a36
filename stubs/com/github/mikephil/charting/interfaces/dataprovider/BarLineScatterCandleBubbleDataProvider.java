// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.interfaces.dataprovider;

/** A chart with an x/y data area that renderers draw into. */
public interface BarLineScatterCandleBubbleDataProvider {
}
