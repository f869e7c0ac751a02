package app.view.shape;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * OutlineProvider for the ShapeOfView that cuts the view's shadow according
 * to the clip path.
 */
class ShapeOutlineProvider extends ViewOutlineProvider {

    /**
     * The view whose clipPathProvider supplies the outline path.
     */
    final ShapeOfView shapeView;

    /**
     * Create a new OutlineProvider for {@code shapeView}.
     * @param shapeView The view to provide an outline for.
     */
    ShapeOutlineProvider(final ShapeOfView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        // With no provider, or inside the layout editor, the outline is left untouched.
        if (null == this.shapeView.clipPathProvider || this.shapeView.isInEditMode()) {
            return;
        }
        final Path clipPath = this.shapeView.clipPathProvider.getOutlinePath();
        if (null != clipPath) {
            try {
                // setConvexPath can reject a path it does not accept. The exception is swallowed
                // so drawing still goes ahead without that outline.
                outline.setConvexPath(clipPath);
            }
            catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }
}
