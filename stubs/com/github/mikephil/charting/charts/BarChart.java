// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * A bar chart whose init adds a bar renderer; unlike MPAndroidChart, this stub has no constructor
 * that takes only a Context.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mHighlightFullBarEnabled;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }
}
