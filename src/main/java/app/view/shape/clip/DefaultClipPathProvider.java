/*
 * Provides the clip path by delegating to an optional ClipPathCreator, or a full rectangle when
 * none is set. updateSize caches the latest path, and getOutlinePath returns that cached path, so
 * the outline is empty until updateSize runs.
 */
package app.view.shape.clip;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Builds the clip path with a ClipPathCreator; without one the whole view is kept.
 */
public class DefaultClipPathProvider implements ClipPathProvider {

    public interface ClipPathCreator {
        Path createClipPath(int width, int height);

        boolean requiresBitmap();
    }

    private final Path path = new Path();
    private final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setClipPathCreator is called; a new creator changes the cached outline only at
     * the next updateSize.
     */
    private ClipPathCreator createClipPath = null;

    public DefaultClipPathProvider() {
        clipPaint.setColor(0xFF000000);
        clipPaint.setStyle(Paint.Style.FILL);
        clipPaint.setStrokeWidth(1);
    }

    public void setClipPathCreator(ClipPathCreator createClipPath) {
        this.createClipPath = createClipPath;
    }

    @Override
    public void updateSize(int width, int height) {
        path.reset();
        path.set(createClipPath(width, height));
    }

    @Override
    public Path createClipPath(int width, int height) {
        // With no creator, a 100 by 50 view, for example, gives the rectangle from 0,0 to 100,50,
        // keeping the whole view.
        if (createClipPath != null) {
            return createClipPath.createClipPath(width, height);
        }
        Path full = new Path();
        full.addRect(0, 0, width, height, Path.Direction.CW);
        return full;
    }

    @Override
    public Path getOutlinePath() {
        return path;
    }

    @Override
    public Paint getClipPaint() {
        return clipPaint;
    }

    @Override
    public boolean requiresBitmap() {
        return createClipPath != null && createClipPath.requiresBitmap();
    }
}
