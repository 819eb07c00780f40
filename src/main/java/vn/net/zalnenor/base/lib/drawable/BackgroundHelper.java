/*
 * Gives a view a two-state background: a dark-gray fill while the view is selected and a white
 * fill otherwise, rounded on the left edge, the right edge, or not at all. Each method first loads
 * both colors into static caches. It then builds two CustomGradientDrawable instances tagged with
 * the selected and not-selected states and hands them to CustomListStateDrawable, which installs a
 * StateListDrawable on the view.
 */
package vn.net.zalnenor.base.lib.drawable;

import android.content.Context;
import android.view.View;

import vn.net.zalnenor.base.R;

public class BackgroundHelper {
    /**
     * Cached resource colors shared by all calls; 0 marks a color not loaded yet, so getColor must
     * run before either is used in a drawable.
     */
    private static int sWhiteColor = 0;
    private static int sGrayDarkColor = 0;
    /**
     * Corner radius in dp; CustomGradientDrawable converts it to pixels through UnitConverter when
     * it builds its radii.
     */
    private static final int RADIUS = 5;

    public static void setLeftRoundedGray(View view, Context ctx) {
        getColor(ctx);
        // Both gradient stops use the same color, which gives a solid fill; only the two left
        // corners are rounded, each with equal x and y radius.
        CustomGradientDrawable whiteBg = new CustomGradientDrawable(
                new int[] {sWhiteColor, sWhiteColor},
                ctx)
                .setBottomLeftRadius(new float[]{RADIUS, RADIUS})
                .setTopLeftRadius(new float[]{RADIUS, RADIUS});
        // A negative state id matches when the view is not in that state, so this drawable covers
        // the unselected case.
        whiteBg.setBackgroundStates(new int[]{-CustomGradientDrawable.SELECTED_STATE});
        CustomGradientDrawable grayBg = new CustomGradientDrawable(
                new int[] {sGrayDarkColor, sGrayDarkColor},
                ctx)
                .setBottomLeftRadius(new float[] {RADIUS, RADIUS})
                .setTopLeftRadius(new float[] {RADIUS, RADIUS});
        grayBg.setBackgroundStates(new int[]{CustomGradientDrawable.SELECTED_STATE});
        // Neither drawable carries the enabled state, so CustomListStateDrawable adds them in this
        // order and then appends the view's previous background under state_enabled.
        CustomListStateDrawable customListStateDrawable = new CustomListStateDrawable(
                new CustomGradientDrawable[] {grayBg, whiteBg});
        customListStateDrawable.registerView(view);
    }

    public static void setRighRoundedGray(View view, Context ctx) {
        getColor(ctx);
        CustomGradientDrawable whiteBg = new CustomGradientDrawable(
                new int[] {sWhiteColor, sWhiteColor},
                ctx)
                .setBottomRightRadius(new float[]{RADIUS, RADIUS})
                .setTopRightRadius(new float[]{RADIUS, RADIUS});
        whiteBg.setBackgroundStates(new int[]{-CustomGradientDrawable.SELECTED_STATE});
        CustomGradientDrawable grayBg = new CustomGradientDrawable(
                new int[] {sGrayDarkColor, sGrayDarkColor},
                ctx)
                .setBottomRightRadius(new float[] {RADIUS, RADIUS})
                .setTopRightRadius(new float[] {RADIUS, RADIUS});
        grayBg.setBackgroundStates(new int[]{CustomGradientDrawable.SELECTED_STATE});
        CustomListStateDrawable customListStateDrawable = new CustomListStateDrawable(
                new CustomGradientDrawable[] {grayBg, whiteBg});
        customListStateDrawable.registerView(view);
    }

    public static void setBoundGray(View view, Context ctx) {
        getColor(ctx);
        CustomGradientDrawable whiteBg = new CustomGradientDrawable(
                new int[] {sWhiteColor, sWhiteColor}, ctx);
        whiteBg.setBackgroundStates(new int[]{-CustomGradientDrawable.SELECTED_STATE});
        CustomGradientDrawable grayBg = new CustomGradientDrawable(
                new int[] {sGrayDarkColor, sGrayDarkColor}, ctx);
        grayBg.setBackgroundStates(new int[]{CustomGradientDrawable.SELECTED_STATE});
        CustomListStateDrawable customListStateDrawable = new CustomListStateDrawable(
                new CustomGradientDrawable[] {grayBg, whiteBg});
        customListStateDrawable.registerView(view);
    }

    private static void getColor(Context ctx) {
        // Each color is checked separately; a resource color whose value is 0 would be fetched
        // again on every call.
        if (BackgroundHelper.sGrayDarkColor == 0) {
            BackgroundHelper.sGrayDarkColor = ctx.getResources().getColor(R.color.gray_dark);
        }
        if (BackgroundHelper.sWhiteColor == 0) {
            BackgroundHelper.sWhiteColor = ctx.getResources().getColor(R.color.white);
        }
    }
}
