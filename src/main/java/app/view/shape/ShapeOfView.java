/*
 * A FrameLayout that draws its children normally, then masks them to a shape given by a clip path
 * provider or a clip drawable. Layout changes mark the shape stale through invalidateShape; the
 * next dispatchDraw rebuilds the mask in updateClipPath at the canvas size and composites it with
 * a PorterDuff paint. On API 27 and below it keeps pixels inside the clip path (DST_IN); on later
 * versions it erases pixels inside outlinePath, the view rectangle minus the clip path (DST_OUT).
 * With elevation above zero a ShapeOutlineProvider makes the shadow follow the provider's outline
 * path.
 */
package app.view.shape;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import app.view.shape.clip.ClipPathProvider;
import app.view.shape.clip.DefaultClipPathProvider;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.talvaza.glibrary.R;

/**
 * A FrameLayout that clips its children according to a shape
 * The following attributes are available:
 *    shape_clip_drawable : drawable used as the clip mask
 */
public class ShapeOfView extends FrameLayout {

    /**
     * Shared by every mask draw; dispatchDraw sets its transfer mode again on each frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    /**
     * DST_OUT erases destination pixels wherever the drawn source is opaque.
     */
    protected PorterDuffXfermode clipXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Holds the rendered mask when bitmap clipping is used; replaced, and the old one recycled, on
     * each update.
     */
    private Bitmap clipBitmap;
    protected Drawable clipDrawable = null;
    // The path provider is what actually decides the path to clip the shape to
    ClipPathProvider clipPathProvider = new DefaultClipPathProvider();
    /**
     * Starts true so the first draw builds the mask.
     */
    private boolean needsUpdate = true;
    /**
     * On API 28 and above this is the view rectangle minus the clip path; drawn with DST_OUT it
     * removes everything outside the shape.
     */
    final Path outlinePath = new Path();

    public ShapeOfView(Context context) {
        super(context);
        initialize(context, null);
    }

    public ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ShapeOfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * At density 2.0, 8 dp gives 16 px; pxToDp divides by the same density to invert it.
     */
    protected float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    protected float pxToDp(float px) {
        return px / getContext().getResources().getDisplayMetrics().density;
    }
    /**
     * All three background setters ignore their argument, so the view shows only its masked
     * children.
     */
    @Override
    public void setBackground(final Drawable ignored) {
        // Do nothing
    }
    @Override
    public void setBackgroundColor(final int color) {
        // Do nothing
    }
    @Override
    public void setBackgroundResource(int resId) {
        // Do nothing
    }
    private void initialize(final Context context, final AttributeSet attrs) {

        paint.setAntiAlias(true);
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        Paint layerPaint = null;
        // On API 27 and below the paint also serves as the software layer's paint with DST_IN; on
        // newer versions the layer gets no paint and masking happens only in dispatchDraw.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            layerPaint = paint;
        }
        else {
            paint.setXfermode(clipXfermode);
        }
        setLayerType(LAYER_TYPE_SOFTWARE, layerPaint);
        if (null != attrs) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShapeOfView);
            if ((attributes.hasValue(R.styleable.ShapeOfView_shape_clip_drawable))) {
                final int shapeStickerResourceId = attributes.getResourceId(R.styleable.ShapeOfView_shape_clip_drawable, -1);
                // getResourceId falls back to -1 when the attribute holds no resource, so only a
                // real drawable is applied.
                if (-1 != shapeStickerResourceId) {
                    this.setDrawable(shapeStickerResourceId);
                }
            }
            // The TypedArray must be recycled once its values are read.
            attributes.recycle();
        }
    }

    /**
     * postInvalidate may be called from any thread; the mask itself is rebuilt at the next draw,
     * not here.
     */
    public void invalidateShape() {
        this.needsUpdate = true;
        postInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draw the children first, then apply the clip on top
        super.dispatchDraw(canvas);
        if (needsUpdate) {
            // The canvas size is used so the mask matches the layer being drawn.
            updateClipPath(canvas.getWidth(), canvas.getHeight());
            needsUpdate = false;
        }
        // A bitmap mask always uses DST_IN: children pixels survive only where the mask bitmap is
        // opaque.
        if (this.usesBitmapClip()) {
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(clipBitmap, 0, 0, this.paint);
        }
        else {
            this.paint.setXfermode(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 ? new PorterDuffXfermode(PorterDuff.Mode.DST_IN) : clipXfermode);
            canvas.drawPath(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 ? this.clipPath : outlinePath, this.paint);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // After a frame on older APIs the layer switches to hardware with no paint, leaving
            // out the layer paint set in initialize.
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Returns a new provider on each call; it reads the clip path provider when the outline is
        // requested.
        return new ShapeOutlineProvider(this);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int width, final int height) {
        super.onLayout(changed, left, top, width, height);
        // Only a real change of bounds marks the mask for rebuilding.
        if (changed) {
            invalidateShape();
        }
    }

    /**
     * Assumes clipPathProvider is a DefaultClipPathProvider; the cast throws for any other
     * provider.
     */
    public void setClipPathCreator(final DefaultClipPathProvider.ClipPathCreator shapePathCreator) {
        ((DefaultClipPathProvider)this.clipPathProvider).setClipPathCreator(shapePathCreator);
        this.invalidateShape();
    }


    public void setDrawable(final int stickerId) {
        setDrawable(AppCompatResources.getDrawable(getContext(), stickerId));
    }
    /**
     * A non-null drawable forces bitmap clipping; null returns to path clipping unless the
     * provider requires a bitmap.
     */
    public void setDrawable(final Drawable drawable) {
        this.clipDrawable = drawable;
        this.invalidateShape();
    }

    private boolean usesBitmapClip() {
        // Edit mode always takes the bitmap route.
        return this.isInEditMode() || (null != this.clipPathProvider && this.clipPathProvider.requiresBitmap()) || null != this.clipDrawable;
    }

    private void updateClipPath(final int width, final int height) {
        this.outlinePath.reset();
        // Uses the view's own size, while the mask below uses the passed canvas size.
        this.outlinePath.addRect(0, 0, getWidth()*1.0f, getHeight()*1.0f, Path.Direction.CW);
        // With no provider or an empty size no mask is built, and outlinePath stays the full
        // rectangle.
        if (null == this.clipPathProvider || 0 >= width || 0 >= height) {
            postInvalidate();
            return;
        }
        this.clipPathProvider.updateSize(width, height);
        this.clipPath.reset();
        // Path.set copies the provider's path, so later changes to it do not reach clipPath until
        // the next update.
        this.clipPath.set(this.clipPathProvider.createClipPath(width, height));
        if (this.usesBitmapClip()) {
            if (null != this.clipBitmap) {
                // The old mask's pixel memory is freed before a new bitmap is made at the current
                // size.
                this.clipBitmap.recycle();
            }
            this.clipBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas c = new Canvas(this.clipBitmap);
            if (null != this.clipDrawable) {
                this.clipDrawable.setBounds(0, 0, width, height);
                this.clipDrawable.draw(c);
            }
            else {
                // Without a drawable, the provider's path is painted with the provider's own clip
                // paint.
                c.drawPath(this.clipPath, this.clipPathProvider.getClipPaint());
            }
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // For a 100x100 view with a circular clip, outlinePath becomes the square with the
            // circle cut out, the area that DST_OUT then erases.
            this.outlinePath.op(clipPath, Path.Op.DIFFERENCE);
        }
        // The outline provider is installed only on Lollipop or later, and only when its elevation is
        // above zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ViewCompat.getElevation(this) > 0f) {
            try {
                setOutlineProvider(this.getOutlineProvider());
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        // Requests a redraw so the new mask is used.
        postInvalidate();
    }

}
