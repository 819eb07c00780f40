/*
 * Draws a pinned copy of the current section row over a ListView. dispatchDraw finds the nearest
 * section row at or above the first visible row and builds and lays out a copy only when that
 * position changes. It pushes the copy up when the next visible section row reaches it, draws it
 * with an optional shadow and records its bottom edge. dispatchTouchEvent uses that edge to note
 * whether a touch began on the copy, and performItemClick then redirects the click to the
 * section's position. The adapter must implement PinnedSectionListAdapter.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps a copy of the current section's row drawn at its top while the list
 * scrolls; the next section row pushes it up as it arrives.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Marks which view types are section rows.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View pinnedView;
    /**
     * -1 means no copy has been built; setAdapter resets it so that the new adapter's row is
     * fetched.
     */
    private int pinnedPosition = -1;
    private int pinnedBottom;
    private boolean touchOnPinned;
    private boolean shadowVisible = true;
    /**
     * Fades from translucent black to transparent, and is drawn 8 dp tall under the copy.
     */
    private GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x50000000, 0x00000000});

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Reset first, so a frame with no copy leaves no touch area that counts as a touch on the
        // copy.
        pinnedBottom = 0;
        // The cast throws ClassCastException for an adapter that does not implement
        // PinnedSectionListAdapter.
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        // The section row at or before the first visible row.
        int first = getFirstVisiblePosition();
        int position = first;
        while (position >= 0 && !adapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
            position--;
        }
        if (position < 0) {
            return;
        }
        if (position != pinnedPosition) {
            // The old copy is passed as convertView so the adapter can reuse it. It is measured at
            // the list's inner width with an unbounded height.
            pinnedView = adapter.getView(position, pinnedView, this);
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = position;
        }
        int top = getPaddingTop();
        // Starts at 1 because child 0 is the first visible row. Example: padding 0, a copy 48 px
        // tall and the next section row at top 30 give top = -18, so the copy slides up as that
        // row rises.
        for (int i = 1; i < getChildCount(); i++) {
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(first + i))) {
                top = Math.min(top, getChildAt(i).getTop() - pinnedView.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        pinnedView.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(),
                    pinnedView.getHeight() + (int) (8 * getResources().getDisplayMetrics().density));
            shadow.draw(canvas);
        }
        canvas.restore();
        // Used by dispatchTouchEvent to decide whether a touch began on the copy.
        pinnedBottom = top + pinnedView.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down event sets the flag; it stays until a click uses it or the next down
            // event replaces it.
            touchOnPinned = ev.getY() < pinnedBottom;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A tap that started on the pinned copy goes to its section row, not to the row beneath it.
     */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (touchOnPinned) {
            touchOnPinned = false;
            position = pinnedPosition;
        }
        return super.performItemClick(view, position, id);
    }
}
