package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows one bitmap, such as a rendered PDF page, fitted to the view. It pans with a finger, flings,
 * pinches, and zooms by double tap or by double tap and drag (quick scale). The gesture listeners
 * of this package read and write its fields directly.
 */
public class ScaleImageView extends View {
    static final int EASE_OUT_QUAD = 1, EASE_IN_OUT_QUAD = 2;
    static final int ORIGIN_ANIM = 1, ORIGIN_FLING = 3, ORIGIN_DOUBLE_TAP_ZOOM = 4;
    private static final long ANIM_DURATION = 500;

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private GestureDetector detector;
    private final GestureDetector singleDetector;
    private final ScaleGestureDetector pinchDetector;
    private AnimationBuilder anim;
    private PointF lastTouch;
    float maxScale = 4f;
    float doubleTapZoomScale = 2f;

    boolean zoomEnabled = true, panEnabled = true, quickScaleEnabled = true;
    boolean ready;
    float scale;
    PointF vTranslate;
    PointF vCenterStart, vTranslateStart, quickScaleSourceCenter, quickScaleLastPoint, quickScaleStart;
    float scaleStart, quickScaleLastDistance;
    boolean isQuickScaling, isZooming, quickScaleMoved;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGestureDetector(context);
        singleDetector = new GestureDetector(context, new SingleTapListener(this));
        pinchDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The point under the fingers' focus stays where it is while the scale changes.
                float newScale = limitScale(scale * d.getScaleFactor());
                float factor = newScale / scale;
                vTranslate.set(d.getFocusX() - (d.getFocusX() - vTranslate.x) * factor,
                        d.getFocusY() - (d.getFocusY() - vTranslate.y) * factor);
                scale = newScale;
                isZooming = true;
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                isZooming = false;
            }
        });
        // Quick scale is done by this view, not by the pinch detector.
        pinchDetector.setQuickScaleEnabled(false);
    }

    /**
     * Shows the bitmap fitted to the view once the view has a size.
     */
    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        ready = false;
        vTranslate = null;
        anim = null;
        invalidate();
    }

    /**
     * A new detector drops any gesture state of the previous one.
     */
    void setGestureDetector(Context context) {
        detector = new GestureDetector(context, new DoubleTapListener(this, context));
    }

    PointF viewToSourceCoord(PointF v) {
        if (vTranslate == null) {
            return null;
        }
        return new PointF((v.x - vTranslate.x) / scale, (v.y - vTranslate.y) / scale);
    }

    /**
     * Zooms in on the tapped source point, keeping it under the finger, or back out to the fitted
     * scale when already zoomed in.
     */
    void doubleTapZoom(PointF sCenter, PointF vFocus) {
        boolean zoomIn = scale < minScale() * doubleTapZoomScale * 0.9f;
        float target = zoomIn ? minScale() * doubleTapZoomScale : minScale();
        AnimationBuilder builder = new AnimationBuilder(target, sCenter);
        builder.vFocus = vFocus;
        builder.withEasing(EASE_IN_OUT_QUAD);
        builder.withOrigin(ORIGIN_DOUBLE_TAP_ZOOM);
        builder.start();
    }

    private float minScale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    private float limitScale(float s) {
        return Math.max(minScale(), Math.min(minScale() * maxScale, s));
    }

    /**
     * A side smaller than the view is centred; a larger one may not leave a gap at either edge.
     */
    private static float limitTranslate(float t, int viewSize, float size) {
        return size <= viewSize ? (viewSize - size) / 2 : Math.max(viewSize - size, Math.min(0, t));
    }

    private void fitToBounds() {
        scale = limitScale(scale);
        vTranslate.set(limitTranslate(vTranslate.x, getWidth(), bitmap.getWidth() * scale),
                limitTranslate(vTranslate.y, getHeight(), bitmap.getHeight() * scale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fitted again to the new size on the next draw.
        ready = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!ready) {
            scale = minScale();
            vTranslate = new PointF();
            fitToBounds();
            ready = true;
        }
        if (anim != null) {
            float t = Math.min(1f, (SystemClock.uptimeMillis() - anim.startTime) / (float) ANIM_DURATION);
            float e = anim.easing == EASE_OUT_QUAD ? t * (2 - t) : (t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t);
            scale = anim.scaleFrom + (anim.scaleTo - anim.scaleFrom) * e;
            vTranslate.set(anim.translateFrom.x + (anim.translateTo.x - anim.translateFrom.x) * e,
                    anim.translateFrom.y + (anim.translateTo.y - anim.translateFrom.y) * e);
            fitToBounds();
            if (t >= 1f) {
                anim = null;
            } else {
                invalidate();
            }
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !ready || vTranslate == null) {
            singleDetector.onTouchEvent(event);
            return true;
        }
        // A fling stops under a new touch; zoom animations run to their end.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && anim != null && anim.origin == ORIGIN_FLING) {
            anim = null;
        }
        if (anim != null) {
            return true;
        }
        if (!isQuickScaling && detector.onTouchEvent(event)) {
            isZooming = false;
            lastTouch = null;
            return true;
        }
        if (zoomEnabled) {
            pinchDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = new PointF(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (isQuickScaling) {
                    quickScale(event);
                } else if (panEnabled && lastTouch != null && event.getPointerCount() == 1 && !pinchDetector.isInProgress()) {
                    vTranslate.offset(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    fitToBounds();
                    invalidate();
                }
                lastTouch = new PointF(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger starts a fresh pan, so the image does not jump.
                lastTouch = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A double tap whose second touch did not move is an ordinary double-tap zoom.
                if (isQuickScaling && !quickScaleMoved) {
                    doubleTapZoom(quickScaleStart, vCenterStart);
                }
                isQuickScaling = false;
                isZooming = false;
                lastTouch = null;
                break;
        }
        return true;
    }

    /**
     * Dragging down after the double tap zooms in and dragging up zooms out; a quarter of the
     * view's height doubles or halves the scale. The tapped source point stays under the finger.
     */
    private void quickScale(MotionEvent event) {
        float dy = event.getY() - vCenterStart.y;
        if (!quickScaleMoved && Math.abs(dy) < 20 * getResources().getDisplayMetrics().density) {
            return;
        }
        quickScaleMoved = true;
        scale = limitScale(scaleStart * (float) Math.pow(2, dy / (getHeight() / 4f)));
        vTranslate.set(vCenterStart.x - quickScaleSourceCenter.x * scale, vCenterStart.y - quickScaleSourceCenter.y * scale);
        quickScaleLastPoint.set(event.getX(), event.getY());
        quickScaleLastDistance = Math.abs(dy);
        fitToBounds();
        invalidate();
    }

    /**
     * Animates the view so that a source point ends at the view's centre (or at vFocus), at the
     * current scale or a given one.
     */
    public final class AnimationBuilder {
        private final float targetScale;
        private final PointF targetSCenter;
        PointF vFocus;
        int easing = EASE_IN_OUT_QUAD;
        int origin = ORIGIN_ANIM;
        private boolean panLimited = true;
        long startTime;
        float scaleFrom, scaleTo;
        PointF translateFrom, translateTo;

        public AnimationBuilder(PointF sCenter) {
            this(scale, sCenter);
        }

        AnimationBuilder(float scale, PointF sCenter) {
            this.targetScale = scale;
            this.targetSCenter = sCenter;
        }

        public AnimationBuilder withEasing(int easing) {
            this.easing = easing;
            return this;
        }

        /**
         * When false the end point may lie past the image's edges; each frame is still kept
         * inside them.
         */
        public AnimationBuilder withPanLimited(boolean panLimited) {
            this.panLimited = panLimited;
            return this;
        }

        public AnimationBuilder withOrigin(int origin) {
            this.origin = origin;
            return this;
        }

        public void start() {
            if (!ready || targetSCenter == null) {
                return;
            }
            scaleFrom = scale;
            scaleTo = limitScale(targetScale);
            translateFrom = new PointF(vTranslate.x, vTranslate.y);
            PointF focus = vFocus != null ? vFocus : new PointF(getWidth() / 2f, getHeight() / 2f);
            translateTo = new PointF(focus.x - targetSCenter.x * scaleTo, focus.y - targetSCenter.y * scaleTo);
            if (panLimited) {
                translateTo.set(limitTranslate(translateTo.x, getWidth(), bitmap.getWidth() * scaleTo),
                        limitTranslate(translateTo.y, getHeight(), bitmap.getHeight() * scaleTo));
            }
            startTime = SystemClock.uptimeMillis();
            anim = this;
            invalidate();
        }
    }
}
