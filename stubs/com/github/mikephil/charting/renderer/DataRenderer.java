// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a chart's data into the content area of its view port handler. */
public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    /** Called on each draw with the entries highlighted by a tap or by highlightValue. */
    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** Draws a label centred above (x, y); a size (dp) of 0 draws nothing. */
    protected void drawValue(Canvas c, String text, float x, float y, int color, float sizeDp) {
        if (sizeDp <= 0f) return;
        mValuePaint.setColor(color);
        mValuePaint.setTextSize(sizeDp * Resources.getSystem().getDisplayMetrics().density);
        c.drawText(text, x, y - mValuePaint.descent(), mValuePaint);
    }
}
