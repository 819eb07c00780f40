/*
 * Builds state-dependent gradient backgrounds with rounded corners and installs them on views.
 * Each setBackground method makes a normal drawable tagged with the enabled state and a pressed
 * drawable tagged with the pressed state, using the matching get builder. It then passes both to
 * CustomListStateDrawable, which puts them in a StateListDrawable and sets that as the view's
 * background. Builders without an orientation parameter use the instance orientation mOr, so
 * setOrientation has to be called before them. Radii are given in dp, while stroke widths go
 * straight to GradientDrawable.setStroke.
 */
package vn.net.zalnenor.base.lib.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class BackgroundUtility {
    /**
     * Context handed to every drawable built from the instance fields; CustomGradientDrawable
     * needs it to convert dp radii to pixels.
     */
    private Context mCtx;

    /**
     * Gradient direction for drawables built after it is set; the default BOTTOM_TOP puts the
     * first color of a color array at the bottom.
     */
    private GradientDrawable.Orientation mOr;

    /**
     * Pair of drawables created in the constructor with the default orientation; the four corner
     * setters below change only these two.
     */
    private CustomGradientDrawable mNormalDrawable;
    private CustomGradientDrawable mPressedDrawble;

    public BackgroundUtility(Context ctx) {
        this.mCtx = ctx;
        // mOr is set before the two drawables are built because they take the orientation at
        // construction, and later setOrientation calls do not reach them.
        this.mOr = this.getDefaultOr();

        this.mNormalDrawable = new CustomGradientDrawable(this.mOr, ctx);
        this.mPressedDrawble = new CustomGradientDrawable(this.mOr, ctx);
    }

    private GradientDrawable.Orientation getDefaultOr() {
        return GradientDrawable.Orientation.BOTTOM_TOP;
    }

    /**
     * Affects only drawables built afterwards by the builders that read mOr; the two drawables
     * made in the constructor keep their orientation.
     */
    public void setOrientation(GradientDrawable.Orientation or) {
        this.mOr = or;
    }

    /**
     * Applies the same x and y radius to this corner on both held drawables and returns this so
     * the setters can be chained; other corners keep whatever radius they had.
     */
    public BackgroundUtility setTopLeftRadius(float radius) {
        this.mNormalDrawable.setTopLeftRadius(new float[] {radius, radius});
        this.mPressedDrawble.setTopLeftRadius(new float[] {radius, radius});

        return this;
    }

    public BackgroundUtility setTopRightRadius(float radius) {
        this.mNormalDrawable.setTopRightRadius(new float[]{radius, radius});
        this.mPressedDrawble.setTopRightRadius(new float[]{radius, radius});

        return this;
    }

    public BackgroundUtility setBottomRightRadius(float radius) {
        this.mNormalDrawable.setBottomRightRadius(new float[]{radius, radius});
        this.mPressedDrawble.setBottomRightRadius(new float[]{radius, radius});

        return this;
    }

    public BackgroundUtility setBottomLeftRadius(float radius) {
        this.mNormalDrawable.setBottomLeftRadius(new float[]{radius, radius});
        this.mPressedDrawble.setBottomLeftRadius(new float[]{radius, radius});

        return this;
    }

    /**
     * Rounds all four corners with the same dp radius. The pressed drawable is listed first, but
     * CustomListStateDrawable moves the enabled-state drawable to the end, so the pressed look
     * shows while pressed and the normal look otherwise. Example: radius 8 with normalStrokeWidth
     * 2 gives corners of 8 dp converted to pixels and a border 2 pixels wide, because the stroke
     * width is not converted.
     */
    public void setBackgroundRoundedAllCornerForView(View v, int[] normalStateColor,
                                                     int[] pressedStateColor, int radius,
                                                     int normalStrokeWidth, int normalStrokeColor,
                                                     int pressedStrokeWidth, int pressedStrokeColor) {
        // Rounded all corners
        CustomGradientDrawable rAllConerNormalState =
                getBackgroundRoundedAllCornerNormalState(normalStateColor, normalStrokeWidth, normalStrokeColor, radius);
        CustomGradientDrawable rAllConerPressedState =
                getBackgroundRoundedAllCornerPressedState(pressedStateColor, pressedStrokeWidth, pressedStrokeColor, radius);

        CustomListStateDrawable rAllCornerListState =
                new CustomListStateDrawable( new CustomGradientDrawable[] { rAllConerPressedState , rAllConerNormalState});

        rAllCornerListState.registerView(v);
    }

    /**
     * Same flow as the all-corner variant, but only the top-left and top-right corners are
     * rounded; the bottom corners stay square at radius 0.
     */
    public void setBackgroundRoundedTopCornerForView(View v, int[] normalStateColor,
                                                     int[] pressedStateColor, int radius,
                                                     int normalStrokeWidth, int normalStrokeColor,
                                                     int pressedStrokeWidth, int pressedStrokeColor) {

        // Rounded top corners
        CustomGradientDrawable rTopConerNormalState =
                getBackgroundRoundedTopNormalState(normalStateColor, normalStrokeWidth, normalStrokeColor, radius);
        CustomGradientDrawable rTopConerPressedState =
                getBackgroundRoundedTopPressedState(pressedStateColor, pressedStrokeWidth, pressedStrokeColor, radius);

        CustomListStateDrawable rTopCornerListState =
                new CustomListStateDrawable(new CustomGradientDrawable[] { rTopConerPressedState , rTopConerNormalState});

        rTopCornerListState.registerView(v);
    }

    /**
     * Rounds only the two bottom corners; the top corners stay square.
     */
    public void setBackgroundBottomCornerForView(View v, int[] normalStateColor,
                                                     int[] pressedStateColor, int radius,
                                                     int normalStrokeWidth, int normalStrokeColor,
                                                     int pressedStrokeWidth, int pressedStrokeColor) {

        // Rounded bottom corners
        CustomGradientDrawable rBottomConerNormalState =
                getBackgroundRoundedBottomNormalState(normalStateColor, normalStrokeWidth, normalStrokeColor, radius);
        CustomGradientDrawable rBottomConerPressedState =
                getBackgroundRoundedBottomPressedState(pressedStateColor, pressedStrokeWidth, pressedStrokeColor, radius);

        CustomListStateDrawable rBottomCornerListState = new CustomListStateDrawable(
                new CustomGradientDrawable[] {rBottomConerPressedState, rBottomConerNormalState});

        rBottomCornerListState.registerView(v);
    }

    /**
     * Its state set holds only PRESSED_STATE, colors run along mOr, all four corners get radius as
     * both x and y, and the stroke is applied last. Each corner setter rebuilds the whole radii
     * array, so the order of the chain does not change the result.
     */
    public CustomGradientDrawable getBackgroundRoundedAllCornerPressedState(int[] pressedColor, int strockWidth,
                                                                            int strokeColor, int radius) {

        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[]{CustomGradientDrawable.PRESSED_STATE}, this.mOr, pressedColor, mCtx)
                .setBottomLeftRadius(new float[]{radius, radius})
                .setBottomRightRadius(new float[]{radius, radius})
                .setTopLeftRadius(new float[]{radius, radius})
                .setTopRightRadius(new float[]{radius, radius})
                .setStrockShape(strockWidth, strokeColor);

        return bgColor;
    }

    /**
     * Normal-state counterpart tagged with ENABLE_STATE, which CustomListStateDrawable treats as
     * the fallback entry and places after every other state.
     */
    public CustomGradientDrawable getBackgroundRoundedAllCornerNormalState(int[] normalColor, int strockWidth,
                                                                            int strokeColor, int radius) {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.ENABLE_STATE}, this.mOr, normalColor, mCtx)
                .setBottomLeftRadius(new float[]{radius, radius})
                .setBottomRightRadius(new float[]{radius, radius})
                .setTopLeftRadius(new float[]{radius, radius})
                .setTopRightRadius(new float[]{radius, radius})
                .setStrockShape(strockWidth, strokeColor);

        return bgColor;
    }

    /**
     * Corners that are never set stay at radius 0 because CustomGradientDrawable starts its radii
     * array zeroed.
     */
    public CustomGradientDrawable getBackgroundRoundedTopNormalState(int normalColor[], int strokeWidth, int strokeColor, int radius) {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.ENABLE_STATE}, this.mOr, normalColor, mCtx)
                .setTopLeftRadius(new float[]{radius, radius})
                .setTopRightRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }

    public CustomGradientDrawable getBackgroundRoundedTopPressedState(int pressColor[], int strokeWidth, int strokeColor, int radius) {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.PRESSED_STATE}, this.mOr, pressColor, mCtx)
                .setTopLeftRadius(new float[]{radius, radius})
                .setTopRightRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }

    public CustomGradientDrawable getBackgroundRoundedBottomNormalState(int nornalColor[], int strokeWidth, int strokeColor, int radius) {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.ENABLE_STATE}, this.mOr, nornalColor, mCtx)
                .setBottomLeftRadius(new float[]{radius, radius})
                .setBottomRightRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }

    public CustomGradientDrawable getBackgroundRoundedBottomPressedState(int pressColor[], int strokeWidth, int strockColor, int radius) {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.PRESSED_STATE}, this.mOr, pressColor, mCtx)
                .setBottomLeftRadius(new float[]{radius, radius})
                .setBottomRightRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strockColor);

        return bgColor;
    }

    /**
     * Unlike the builders above, this one ignores mOr and mCtx and uses the orientation and
     * context passed in, so it can produce any gradient direction without touching this instance.
     */
    public CustomGradientDrawable getBackgroundRoundedLeftNormalState(GradientDrawable.Orientation or,
                                                                      int normalColor[], Context ctx, int strokeWidth, int strokeColor, int radius) {

        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.ENABLE_STATE}, or, normalColor, ctx)
                .setBottomLeftRadius(new float[]{radius, radius})
                .setTopLeftRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }

    public CustomGradientDrawable getBackgroundRoundedLeftPressedState(GradientDrawable.Orientation or,
                                                                       int pressColor[], Context ctx, int strokeWidth, int strokeColor, int radius) {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.PRESSED_STATE}, or, pressColor, ctx)
                .setBottomLeftRadius(new float[]{radius, radius})
                .setTopLeftRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }

    /**
     * Right-side variant: rounds top-right and bottom-right, leaving the left corners square.
     */
    public CustomGradientDrawable getBackgroundRoundedRightNormalState(GradientDrawable.Orientation or,
                                                                       int normalColor[], Context ctx, int strokeWidth, int strokeColor,
                                                                       int radius) {

        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.ENABLE_STATE}, or, normalColor, ctx)
                .setTopRightRadius(new float[]{radius, radius})
                .setBottomRightRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }

    public CustomGradientDrawable getBackgroundRoundedRightPressedState(GradientDrawable.Orientation or,
                                                                        int pressColor[], Context ctx, int strokeWidth, int strokeColor,
                                                                        int radius)
    {
        CustomGradientDrawable bgColor = new CustomGradientDrawable(
                new int[] {CustomGradientDrawable.PRESSED_STATE}, or, pressColor, ctx)
                .setTopRightRadius(new float[]{radius, radius})
                .setBottomRightRadius(new float[]{radius, radius})
                .setStrockShape(strokeWidth, strokeColor);

        return bgColor;
    }
}
