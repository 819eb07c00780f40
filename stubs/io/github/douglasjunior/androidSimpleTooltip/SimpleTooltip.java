// Stand-in for the Android Simple Tooltip library (SimpleTooltip), which no registry here serves:
// only the members this app calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip shown as a PopupWindow whose content view is a TextView with the text, next to the anchor
 * (above it for Gravity.TOP, below otherwise). A touch on it or outside it dismisses it; dismissal
 * calls the OnDismissListener once. The arrow is not drawn and there is no overlay.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private PopupWindow popup;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the tip once the anchor is attached to a window (right away on the next loop when it
     * already is). Nothing is shown without an anchor or when the activity is finishing.
     */
    public void show() {
        final View anchor = builder.anchorView;
        if (anchor == null || dismissed) {
            return;
        }
        if (anchor.getWindowToken() != null) {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            });
        } else {
            anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    show();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void showNow() {
        View anchor = builder.anchorView;
        Context context = builder.context;
        if (popup != null || dismissed || anchor.getWindowToken() == null
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setBackgroundColor(builder.backgroundColor);
        if (builder.typeface != null) {
            text.setTypeface(builder.typeface);
        }
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(builder.modal);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                    return true;
                }
                return false;
            }
        });
        // In the library, animated makes the tip keep moving back and forth; here it only gets the
        // platform's toast fade on show and dismiss.
        if (builder.animated) {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
        popup.setOnDismissListener(this);

        // Any gravity other than Gravity.TOP puts the tip below the anchor in this stub, while the
        // library can also place it at the start, end or center.
        int yOff = 0;
        if (builder.gravity == Gravity.TOP) {
            int width = View.MeasureSpec.makeMeasureSpec(
                    anchor.getRootView().getWidth(), View.MeasureSpec.AT_MOST);
            text.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            yOff = -(anchor.getHeight() + text.getMeasuredHeight());
        }
        popup.showAsDropDown(anchor, 0, yOff);
    }

    /** Called when the popup closes: tells the OnDismissListener, once. */
    @Override
    public void onDismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (builder.onDismissListener != null) {
            builder.onDismissListener.onDismiss(this);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private boolean transparentOverlay = true;
        private boolean modal;
        private Typeface typeface;
        private int backgroundColor = Color.BLACK;
        private int arrowColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder setFonttype(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
