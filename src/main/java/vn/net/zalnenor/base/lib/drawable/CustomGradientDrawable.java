/*
 * A GradientDrawable that also carries the state set it should be shown for and builds per-corner
 * radii from dp values. The constructors that take colors mutate the drawable and reset it to a
 * square, stroke-free rectangle with a linear gradient. The chained setters then adjust stroke,
 * shape, gradient type or single corners and return this. CustomListStateDrawable later reads
 * getStates and getDrawable to place the instance in a StateListDrawable.
 */
package vn.net.zalnenor.base.lib.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import vn.net.zalnenor.base.utility.UnitConverter;

public class CustomGradientDrawable extends GradientDrawable {
    /**
     * Platform state attributes used as state-set entries; a negated value matches when the view
     * lacks that state.
     */
    public static int PRESSED_STATE = android.R.attr.state_pressed;
    public static int FOCUSED_STATE = android.R.attr.state_focused;
    public static int ENABLE_STATE = android.R.attr.state_enabled;
    public static int SELECTED_STATE = android.R.attr.state_selected;

    private Context mCtx;
    private int mStates[] = null;
    private float mTopRightRadius[] = null, mBottomRightRadius[] = null, mBottomLeftRadius[] = null;
    private float mTopLeftRadius[] = null;

    /**
     * This constructor skips setDefault, so the drawable is neither mutated nor reset.
     */
    public CustomGradientDrawable(Context ctx) {
        this.mCtx = ctx;
    }

    public CustomGradientDrawable(Orientation orientation, Context ctx) {
        this(orientation, new int[]{-1}, ctx);
    }

    public CustomGradientDrawable(int[] colors, Context ctx) {
        this(Orientation.BOTTOM_TOP, colors, ctx);
    }

    public CustomGradientDrawable(Orientation orientation, int[] colors, Context ctx) {
        super(orientation, colors);
        this.mCtx = ctx;
        setDefault();
    }

    public CustomGradientDrawable(int[] states, Orientation orientation, int[] colors, Context ctx) {
        super(orientation, colors);
        this.mCtx = ctx;
        mStates = states;
        setDefault();
    }

    private void setDefault() {
        // mutate gives this drawable its own constant state, so later stroke, shape and radius
        // changes do not spread to other drawables that share it.
        this.mutate();
        setStroke(0, 0);
        setShape(RECTANGLE);
        setGradientType(LINEAR_GRADIENT);
        setCornerRadius(0);
    }

    public void setBackgroundStates(int[] states) {
        mStates = states;
    }

    public CustomGradientDrawable setStrockShape(int width, int color) {
        this.mutate();
        setStroke(width, color);
        return this;
    }

    public CustomGradientDrawable setShapeView(int drawable) {
        this.mutate();
        setShape(drawable);
        return this;
    }

    public CustomGradientDrawable setGradientMode(int type) {
        this.mutate();
        setGradientType(type);
        return this;
    }

    /**
     * Stores the x/y pair and recomputes all eight radii, so corners set earlier are kept.
     */
    public CustomGradientDrawable setTopLeftRadius(float topLeft[]) {
        this.mTopLeftRadius = topLeft;
        this.mutate();
        setCornerRadii(getRadii());
        return this;
    }

    public CustomGradientDrawable setTopRightRadius(float topRight[]) {
        this.mTopRightRadius = topRight;
        this.mutate();
        setCornerRadii(getRadii());
        return this;
    }

    public CustomGradientDrawable setBottomRightRadius(float bottomRight[]) {
        this.mBottomRightRadius = bottomRight;
        this.mutate();
        setCornerRadii(getRadii());
        return this;
    }

    public CustomGradientDrawable setBottomLeftRadius(float bottomLeft[]) {
        this.mBottomLeftRadius = bottomLeft;
        this.mutate();
        setCornerRadii(getRadii());
        return this;
    }

    /**
     * Fills radii in GradientDrawable order: top-left, top-right, bottom-right, bottom-left, each
     * as x then y. Unset corners stay 0, and each value is cast to int before conversion, so 2.7
     * becomes 2 dp. Example: top-left and bottom-left set to {5,5} give [p,p,0,0,0,0,p,p], where p
     * is the pixel value of 5 dp.
     */
    private float[] getRadii() {
        float radii[] = new float[8];

        if (this.mTopLeftRadius != null) {
            radii[0] = UnitConverter.pixelFromDp((int) this.mTopLeftRadius[0], mCtx);
            radii[1] = UnitConverter.pixelFromDp((int) this.mTopLeftRadius[1], mCtx);
        }

        if (this.mTopRightRadius != null) {
            radii[2] = UnitConverter.pixelFromDp((int) this.mTopRightRadius[0], mCtx);
            radii[3] = UnitConverter.pixelFromDp((int) this.mTopRightRadius[1], mCtx);
        }

        if (this.mBottomRightRadius != null) {
            radii[4] = UnitConverter.pixelFromDp((int) this.mBottomRightRadius[0], mCtx);
            radii[5] = UnitConverter.pixelFromDp((int) this.mBottomRightRadius[1], mCtx);
        }

        if (this.mBottomLeftRadius != null) {
            radii[6] = UnitConverter.pixelFromDp((int) this.mBottomLeftRadius[0], mCtx);
            radii[7] = UnitConverter.pixelFromDp((int) this.mBottomLeftRadius[1], mCtx);
        }

        return radii;
    }

    /**
     * CustomListStateDrawable loops over this array, so drawables handed to it need a state set
     * from the four-argument constructor or from setBackgroundStates.
     */
    public int[] getStates() {
        return this.mStates;
    }

    public Drawable getDrawable() {
        return this;
    }
}
