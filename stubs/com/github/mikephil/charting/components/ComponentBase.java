// Stand-in for the MPAndroidChart library, which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Common look of the axes and the legend; the setters only keep their values. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor;
    protected Typeface typeface;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
