/*
 * Draws the shadow for a wedge-shaped arc with a radial gradient. The arc's rectangle, start angle
 * and sweep come from the i32 passed at construction. The colors, paints, path and gradient stop
 * arrays come from the Q22 argument, and its static arrays k and l are overwritten on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawer extends l32 {
    public final i32 shadowParams;

    public RadialShadowDrawer(i32 shadowParams) {
        this.shadowParams = shadowParams;
    }

    @Override
    public final void a(Matrix matrix, Q22 shadow, int i, Canvas canvas) {
        i32 arc = this.shadowParams;
        float startAngle = arc.f;
        float sweepAngle = arc.g;
        RectF bounds = new RectF(arc.b, arc.c, arc.d, arc.e);
        shadow.getClass();
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = shadow.g;
        int[] colors = Q22.k;
        // A negative sweep reverses the color order and skips the wedge path. Otherwise the path
        // runs from the center along the arc, and the bounds grow by i on every side.
        if (negativeSweep) {
            colors[0] = 0;
            colors[1] = shadow.f;
            colors[2] = shadow.e;
            colors[3] = shadow.d;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            bounds.inset((float) (-i), (float) (-i));
            colors[0] = 0;
            colors[1] = shadow.d;
            colors[2] = shadow.e;
            colors[3] = shadow.f;
        }
        float radius = bounds.width() / 2.0f;
        if (!(radius <= 0.0f)) {
            // positions[1] is 1 - i/radius and positions[2] lies halfway from there to 1. For
            // example, i = 10 and a radius of 50 give stops at 0.8 and 0.9.
            float start = 1.0f - (((float) i) / radius);
            float[] positions = Q22.l;
            positions[1] = start;
            positions[2] = (1.0f - start) / 2.0f + start;
            RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
            Paint paint = shadow.b;
            paint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // Scaling the y axis by height/width stretches the circular gradient so it matches the
            // shape of the bounds.
            canvas.scale(1.0f, bounds.height() / bounds.width());
            if (!negativeSweep) {
                // The wedge is removed from the clip, so the gradient arc drawn next only shows
                // outside the wedge.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, shadow.h);
            }
            canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
            canvas.restore();
        }
    }
}
