package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image fitted and centred in the view, then enlarged by the zoom set with setZoom. Two fingers
 * pinch to zoom around their focus and one finger drags the picture.
 */
public class TouchImageView extends ImageView {

    /**
     * One matrix holds the fit, the zoom, pinches and drags. Each fitImage call rebuilds it,
     * dropping any pinch or drag made so far.
     */
    private Matrix matrix = new Matrix();
    private float zoom = 1f;
    private float lastX, lastY;
    private int lastPointerCount;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the current matrix around the fingers' focus, so the
                // steps add up.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * 1 shows the whole picture, 2 twice as large around the centre. Kept until the picture and
     * the view size are known.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        // Also reached from the ImageView constructor, before the fields are set; the width is 0 then.
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // Example: a 200x100 picture in a 400x400 view scales by min(2, 4) = 2 to 400x200. It then
        // shifts down by (400 - 200) / 2 = 100, and zoom 2 doubles it around (200, 200).
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        // The zoom comes last and works around the view centre, so a fitted, centred picture stays
        // centred.
        matrix.postScale(zoom, zoom, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, including downs and ups, so it can follow a pinch from
        // start to end.
        scaleDetector.onTouchEvent(event);
        // Drags only between two one-finger events, so lifting one finger of a pinch makes no jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && lastPointerCount == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Stored after every event, DOWN and UP included, so the first move of a new touch is
        // measured from its own start.
        lastX = event.getX();
        lastY = event.getY();
        lastPointerCount = event.getPointerCount();
        // Claiming every event, ACTION_DOWN included, keeps the later moves of the gesture coming
        // to this view.
        return true;
    }
}
