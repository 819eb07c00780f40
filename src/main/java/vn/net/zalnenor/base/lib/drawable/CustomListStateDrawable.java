/*
 * Turns an array of state-tagged CustomGradientDrawable instances into a StateListDrawable and
 * installs it as a view's background. registerView saves the view's current background, adds the
 * entries in priority order and then sets the list on the view.
 */
package vn.net.zalnenor.base.lib.drawable;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;

public class CustomListStateDrawable {
    private StateListDrawable mState = new StateListDrawable();
    private CustomGradientDrawable mListDrawable[] = null;
    private Drawable mDefaultBackground;

    public CustomListStateDrawable(CustomGradientDrawable[] drawables) {
        this.mListDrawable = drawables;
    }

    /**
     * StateListDrawable shows the first entry whose state set matches, so insertion order is
     * priority. Entries without the enabled state go in array order, then the first enabled-state
     * entry; if there is none, the view's earlier background becomes the enabled fallback.
     */
    private void setStateDrawable(CustomGradientDrawable[] drawables) {
        if (null != drawables) {
            int enableIndex = findEnanableState(drawables);
            int length = drawables.length;
            int i;
            for (i = 0; i < length; ++i) {
                if (i != enableIndex) {
                    mState.addState(drawables[i].getStates(), drawables[i].getDrawable());
                }
            }

            // The enabled state matches broadly, so it is added last
            if (-1 != enableIndex) {
                mState.addState(drawables[enableIndex].getStates(), drawables[enableIndex].getDrawable());
            } else {
                mState.addState(new int[]{android.R.attr.state_enabled}, mDefaultBackground);
            }
        }
    }

    public void registerView(View v) {
        // Read before the background is replaced, so the fallback entry holds the view's previous
        // drawable.
        this.mDefaultBackground = v.getBackground();
        // Each view gets its own state list, so views registered with one instance keep apart.
        this.mState = new StateListDrawable();
        this.setStateDrawable(this.mListDrawable);
        this.setDrawable(mState, v);
    }

    /**
     * Returns the index of the first drawable whose states include state_enabled, or -1; any later
     * enabled entries are added in the main loop like the rest.
     */
    private int findEnanableState(CustomGradientDrawable drawables[]) {
        int index = -1;
        int length = drawables.length;
        int i;
        for (i = 0; i < length; ++i) {
            if (this.hasEnableState(drawables[i])) {
                index = i;
                break;
            }
        }

        return index;
    }

    private boolean hasEnableState(CustomGradientDrawable drawable) {
        boolean result = false;
        int states[] = drawable.getStates();
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                result = true;
                break;
            }
        }

        return result;
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setDrawable(StateListDrawable drawable, View v) {
        // View.setBackground exists only from API 16 (Jelly Bean); older versions use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(drawable);
        } else {
            v.setBackground(drawable);
        }
    }
}
