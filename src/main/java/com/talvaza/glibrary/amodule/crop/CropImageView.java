package com.talvaza.glibrary.amodule.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows the picked image with a selection frame. Dragging inside the frame moves it, dragging near
 * a corner resizes it; getCroppedImage cuts the framed part out of the bitmap.
 */
public class CropImageView extends ImageView {

    public enum Guidelines { ON }

    /**
     * What the cropper hands back: the cropped image's uri, or the error that stopped it.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private Bitmap bitmap;
    private Guidelines guidelines;
    /** The frame in bitmap pixels. */
    private final RectF frame = new RectF();
    private final Paint paint = new Paint();
    private float lastX, lastY;
    private int corner = -1;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // Starts on the middle 80% of the image.
        frame.set(bm.getWidth() * 0.1f, bm.getHeight() * 0.1f, bm.getWidth() * 0.9f, bm.getHeight() * 0.9f);
    }

    Bitmap getCroppedImage() {
        int left = Math.max(0, Math.round(frame.left));
        int top = Math.max(0, Math.round(frame.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(frame.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(frame.height()));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, frame);
        shown.offset(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, getWidth(), shown.top, paint);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, paint);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawRect(shown, paint);
        if (guidelines == Guidelines.ON) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = shown.left + shown.width() * i / 3;
                float y = shown.top + shown.height() * i / 3;
                canvas.drawLine(x, shown.top, x, shown.bottom, paint);
                canvas.drawLine(shown.left, y, shown.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Touch points are turned into bitmap pixels through the inverse of the image matrix.
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        float touchSlop = 48 * bitmap.getWidth() / (float) Math.max(1, getWidth());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                        {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - corners[i][0]) < touchSlop && Math.abs(p[1] - corners[i][1]) < touchSlop) {
                        corner = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX, dy = p[1] - lastY;
                if (corner == -1) {
                    dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else {
                    float min = touchSlop;
                    if (corner % 2 == 0) {
                        frame.left = Math.max(0, Math.min(frame.right - min, p[0]));
                    } else {
                        frame.right = Math.min(bitmap.getWidth(), Math.max(frame.left + min, p[0]));
                    }
                    if (corner < 2) {
                        frame.top = Math.max(0, Math.min(frame.bottom - min, p[1]));
                    } else {
                        frame.bottom = Math.min(bitmap.getHeight(), Math.max(frame.top + min, p[1]));
                    }
                }
                invalidate();
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }
}
