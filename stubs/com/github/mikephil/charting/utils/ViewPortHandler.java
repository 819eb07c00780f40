// Stand-in for the MPAndroidChart library, which no registry here serves: only the members this app calls.
package com.github.mikephil.charting.utils;

/** Nothing is drawn, so there is no view port to describe. */
public class ViewPortHandler {
}
