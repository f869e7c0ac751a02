package app.view.shape.clip;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Supplies the path a ShapeOfView clips its children to, and the outline for its shadow.
 */
public interface ClipPathProvider {

    void updateSize(int width, int height);

    Path createClipPath(int width, int height);

    Path getOutlinePath();

    Paint getClipPaint();

    boolean requiresBitmap();
}
