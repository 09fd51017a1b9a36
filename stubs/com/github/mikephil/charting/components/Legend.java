// Stands in for MPAndroidChart (com.github.mikephil.charting), which is not served here; written from its callers.
package com.github.mikephil.charting.components;

/** Its settings are kept; this stand-in draws no legend. */
public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    /**
     * Lacks the DEFAULT and LINE forms that MPAndroidChart's LegendForm also has.
     */
    public enum LegendForm { NONE, EMPTY, SQUARE, CIRCLE }

    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendForm mForm = LegendForm.SQUARE;
    /**
     * These settings are only stored, because nothing in this stub reads them to lay out a legend.
     */
    private boolean mDrawInside;
    private float mFormSize = 8f, mXEntrySpace = 6f, mYEntrySpace;

    public LegendVerticalAlignment getVerticalAlignment() { return mVerticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { mVerticalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { mHorizontalAlignment = value; }
    public LegendOrientation getOrientation() { return mOrientation; }
    public void setOrientation(LegendOrientation value) { mOrientation = value; }
    public LegendForm getForm() { return mForm; }
    public void setForm(LegendForm value) { mForm = value; }
    public boolean isDrawInsideEnabled() { return mDrawInside; }
    public void setDrawInside(boolean value) { mDrawInside = value; }
    public float getFormSize() { return mFormSize; }
    public void setFormSize(float value) { mFormSize = value; }
    public float getXEntrySpace() { return mXEntrySpace; }
    public void setXEntrySpace(float value) { mXEntrySpace = value; }
    public float getYEntrySpace() { return mYEntrySpace; }
    public void setYEntrySpace(float value) { mYEntrySpace = value; }
}
