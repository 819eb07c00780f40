package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button drawn darker while pressed, whatever background colour it has been given.
 */
public class AutoBgButton extends Button {

    public AutoBgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This runs on press and release. invalidate makes onDraw run again, so the overlay
        // appears and goes.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // Translucent black painted over the finished button, so any background colour turns
            // darker.
            canvas.drawColor(0x40000000);
        }
    }
}
