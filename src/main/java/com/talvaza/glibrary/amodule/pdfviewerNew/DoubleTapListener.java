/*
 * Gesture callbacks for ScaleImageView, writing directly into the view's fields. A double tap
 * either animates a zoom at the tapped point or, with quick scale enabled, records the starting
 * state of a quick-scale drag. A fast fling starts an eased pan animation, and a confirmed single
 * tap is forwarded as a click.
 */
package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final Context context;
    final ScaleImageView view;

    DoubleTapListener(ScaleImageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When zoom is off, the view is not ready or no translation exists yet, the gesture falls
        // through to the base class.
        if (!this.view.zoomEnabled || !this.view.ready || this.view.vTranslate == null) {
            return super.onDoubleTapEvent(e);
        }
        this.view.setGestureDetector(context);
        if (!this.view.quickScaleEnabled) {
            // The tapped point is passed both in source coordinates, as the zoom target, and in
            // view coordinates.
            this.view.doubleTapZoom(this.view.viewToSourceCoord(new PointF(e.getX(), e.getY())), new PointF(e.getX(), e.getY()));
            return true;
        }
        // Snapshots the tap point, current translation and scale as the starting values of a
        // quick-scale drag. Returning false leaves the event unconsumed.
        this.view.vCenterStart = new PointF(e.getX(), e.getY());
        this.view.vTranslateStart = new PointF(this.view.vTranslate.x, this.view.vTranslate.y);
        this.view.scaleStart = this.view.scale;
        this.view.isQuickScaling = true;
        this.view.isZooming = true;
        this.view.quickScaleLastDistance = -1.0f;
        this.view.quickScaleSourceCenter = this.view.viewToSourceCoord(this.view.vCenterStart);
        this.view.quickScaleLastPoint = new PointF(e.getX(), e.getY());
        this.view.quickScaleStart = new PointF(this.view.quickScaleSourceCenter.x, this.view.quickScaleSourceCenter.y);
        this.view.quickScaleMoved = false;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (this.view.panEnabled && this.view.ready && this.view.vTranslate != null && e1 != null && e2 != null) {
            // A fling pans only if it moved more than 50 px on some axis, reached more than 500
            // px/s on some axis and no zoom is in progress.
            if ((Math.abs(e1.getX() - e2.getX()) > 50.0f || Math.abs(e1.getY() - e2.getY()) > 50.0f) && ((Math.abs(velocityX) > 500.0f || Math.abs(velocityY) > 500.0f) && !this.view.isZooming)) {
                // A quarter of the velocity is added to the translation. For example, velocityX
                // 2000 with translation x -200 gives 300; with width 1080 and scale 2, targetX is
                // (540 - 300) / 2 = 120 in source pixels.
                PointF vTranslate = new PointF(this.view.vTranslate.x + (0.25f * velocityX), this.view.vTranslate.y + (0.25f * velocityY));
                float targetX = ((this.view.getWidth() / 2) - vTranslate.x) / this.view.scale;
                float targetY = ((this.view.getHeight() / 2) - vTranslate.y) / this.view.scale;
                ScaleImageView.AnimationBuilder anim = this.view.new AnimationBuilder(new PointF(targetX, targetY));
                anim.withEasing(ScaleImageView.EASE_OUT_QUAD);
                anim.withPanLimited(false);
                anim.withOrigin(ScaleImageView.ORIGIN_FLING);
                anim.start();
                return true;
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        this.view.performClick();
        return true;
    }
}
