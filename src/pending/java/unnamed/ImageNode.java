/*
 * SVG image element holding a source string, four length bounds and a transform matrix set through
 * HasTransform, and reporting its element type as image.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageNode
extends SvgElementBase
implements HasTransform {
    public String source;
    public SvgLength rightBound;
    public Matrix matrix;
    public SvgLength leftBound;
    public SvgLength bottomBound;
    public SvgLength topBound;

    @Override
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final String getType() {
        return "image";
    }
}
