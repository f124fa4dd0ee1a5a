/*
 * Draws a group of shape renderers by combining the parent matrix with a fixed group transform and
 * passing it to each child with the same options, alpha and canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class ShapeGroupRenderer extends ShapeRenderer {
    /**
     * Every element must be a ShapeRenderer, or the cast in draw fails while iterating.
     */
    public final ArrayList children;
    public final Matrix transform;

    public ShapeGroupRenderer(ArrayList children, Matrix transform) {
        super();

        this.children = children;
        this.transform = transform;
    }

    @Override
    public void draw(Matrix parentMatrix, DrawOptions options, int layerAlpha, Canvas canvas) {
        // Children draw in list order, each with this group's transform applied within the parent matrix.
        Matrix matrix = new Matrix(parentMatrix);
        // preConcat maps child coordinates through the group transform before the parent matrix,
        // and working on a copy leaves the caller's matrix unchanged.
        matrix.preConcat(this.transform);
        for (ShapeRenderer child : (ArrayList<ShapeRenderer>) this.children) {
            child.draw(matrix, options, layerAlpha, canvas);
        }
    }
}
