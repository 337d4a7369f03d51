/*
 * Zooms its picture with a pinch. A ScaleGestureDetector feeds each scale step to onScale, which
 * clamps the total scale to between 1 and 4. On the first zoom it switches to the MATRIX scale
 * type, and it goes back to FIT_CENTER when the scale returns to 1. scale and zoomMatrix persist
 * between gestures, so a new pinch continues from the last zoom.
 */
package com.app.socialstorysaver.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch, between its normal size and four times that.
 */
public class TouchImageView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Total zoom relative to the fitted picture; always within MIN_SCALE..MAX_SCALE.
     */
    private float scale = MIN_SCALE;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running product: a scale of 3 with a factor of 1.5 gives 4, not 4.5.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                if (newScale == MIN_SCALE) {
                    // Back at its normal size, the picture fits the view again.
                    scale = MIN_SCALE;
                    setScaleType(ScaleType.FIT_CENTER);
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    // Zooming starts from the picture as it is fitted now.
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // This is the relative step applied to the matrix. Going from 3 to 4 it is about
                // 1.33, so the matrix ends at four times the fitted size; a gesture already
                // clamped at 4 gives a factor of 1, which changes nothing.
                float factor = newScale / scale;
                scale = newScale;
                // Scaling around the gesture's focus point keeps that spot under the fingers.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector and is consumed. super.onTouchEvent is not called, so
        // View's own click handling does not run on this view.
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
