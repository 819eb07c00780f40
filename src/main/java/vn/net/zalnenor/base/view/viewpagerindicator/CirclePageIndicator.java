/*
 * Draws a row of small circles, one per page of a ViewPager, and fills the circle of the selected
 * page. setViewPager makes the indicator the pager's page-change listener and reads the starting
 * page. From then on, each selection updates currentPage and redraws, and all three page events
 * are passed on to the optional listener from setOnPageChangeListener. Nothing is drawn until a
 * pager with an adapter is attached.
 */
package vn.net.zalnenor.base.view.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import vn.net.zalnenor.base.R;

/**
 * One circle per page of the attached pager, centred in a row; the current page's circle is
 * filled. It takes the pager's page changes and forwards them to the listener set on it.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Index of the filled circle, taken from the pager on attach and on each selection.
     */
    private int currentPage;
    private float radius;
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels, so 8 px on a density-2 screen. Both the circle size and
        // the spacing between circles derive from it.
        radius = 4 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(getResources().getColor(R.color.ab_workout_pink));
        strokePaint.setColor(getResources().getColor(R.color.gray_dark));
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // This takes the pager's one page-change listener slot, so other code must listen through
        // the indicator's own setOnPageChangeListener, which forwards every event.
        pager.setOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection changes the drawing; scroll events are forwarded without a redraw.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Width follows the parent's spec. For example, radius 8 and no padding asks for 18 px of
     * height, which resolveSize lowers if an AT_MOST limit is smaller.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a height of one circle plus the padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * radius) + 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // The count is read on every draw, so a changed adapter count shows at the next redraw.
        int count = viewPager.getAdapter().getCount();
        // Centres are 3 radii apart: a circle and a gap of one radius.
        float x = (getWidth() - (count - 1) * 3 * radius) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // With count 3, radius 8 and width 200, x is (200 - 48) / 2 = 76, so the centres fall
            // at 76, 100 and 124. If currentPage lies outside 0 to count - 1, every circle is
            // outlined.
            canvas.drawCircle(x + i * 3 * radius, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
