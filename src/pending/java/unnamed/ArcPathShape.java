/*
 * Appends an elliptical arc, bounded by the four stored edges and swept from arcStartAngle by
 * arcSweepAngle, to a path held in transformed space: the path is mapped back through the inverted
 * matrix, the arc is added in local coordinates, then the path is mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathShape extends PathOperation {
    public float arcStartAngle;
    public float arcSweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public static final RectF ARC_BOUNDS = new RectF();

    public ArcPathShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.tempMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = ARC_BOUNDS;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // forceMoveTo false joins the arc to the path's current point with a line instead of
        // starting a new contour.
        path.arcTo(rectF, this.arcStartAngle, this.arcSweepAngle, false);
        path.transform(matrix);
    }
}
