/*
 * Draws a layer as a solidWidth by solidHeight rectangle filled with solidColor. Color and color
 * filter can be overridden through value callbacks registered in addValueCallback; drawLayer
 * combines the color's alpha with the transform opacity and the parent alpha, then fills the four
 * corners mapped through the given matrix. getBounds reports the same rectangle mapped through
 * boundsMatrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeLayerContent extends BaseLayer {
    public ValueCallbackAnimation colorFilterAnimation;
    public ValueCallbackAnimation opacityAnimation;
    /**
     * rect, points and path are reused and overwritten on each getBounds or drawLayer call rather
     * than allocated each time.
     */
    public final RectF rect = new RectF();
    public final LayerPaint paint = new LayerPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final LayerModel layer;

    public ShapeLayerContent(AnimationHost host, LayerModel layerModel) {
        super(host, layerModel);
        this.layer = layerModel;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerModel.solidColor);
    }

    @Override
    public final void addValueCallback(ColorFilter property, TypeDeserializer callback) {
        super.addValueCallback(property, callback);
        if (property == LayerProperties.COLOR_FILTER) {
            // The stored animations are read by drawLayer on each draw; until one is registered,
            // the layer model values are used.
            this.colorFilterAnimation = new ValueCallbackAnimation(callback, null);
        } else if ((Object) property == Integer.valueOf(1)) {
            this.opacityAnimation = new ValueCallbackAnimation(callback, null);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean flag) {
        super.getBounds(rectF, matrix, flag);
        RectF rect = this.rect;
        LayerModel layerModel = this.layer;
        rect.set(0.0f, 0.0f, layerModel.solidWidth, layerModel.solidHeight);
        this.boundsMatrix.mapRect(rect);
        rectF.set(rect);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        LayerModel layerModel = this.layer;
        int alpha = Color.alpha(layerModel.solidColor);
        // A fully transparent solidColor skips drawing entirely, even when a color callback would
        // supply an opaque color.
        if (alpha == 0) {
            return;
        }
        Integer color = this.opacityAnimation == null ? null : (Integer) this.opacityAnimation.getValue();
        LayerPaint layerPaint = this.paint;
        if (color != null) {
            layerPaint.setColor(color.intValue());
        } else {
            layerPaint.setColor(layerModel.solidColor);
        }
        KeyframeAnimation opacity = this.transform.opacity;
        // combine the color alpha, the layer opacity (0..100) and the parent alpha
        int paintAlpha = (int) (alpha / 255.0f * (opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0f * (parentAlpha / 255.0f) * 255.0f);
        // Set after setColor, because Paint.setColor also replaces the alpha and would undo this
        // value.
        layerPaint.setAlpha(paintAlpha);
        ValueCallbackAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            layerPaint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        if (paintAlpha > 0) {
            float[] pts = this.points;
            pts[0] = 0.0f;
            pts[1] = 0.0f;
            pts[2] = layerModel.solidWidth;
            pts[3] = 0.0f;
            pts[4] = layerModel.solidWidth;
            pts[5] = layerModel.solidHeight;
            pts[6] = 0.0f;
            pts[7] = layerModel.solidHeight;
            // Mapping the corners instead of the rectangle keeps any rotation or skew in the
            // matrix, which an axis-aligned rect would lose.
            matrix.mapPoints(pts);
            Path path = this.path;
            path.reset();
            path.moveTo(pts[0], pts[1]);
            path.lineTo(pts[2], pts[3]);
            path.lineTo(pts[4], pts[5]);
            path.lineTo(pts[6], pts[7]);
            path.lineTo(pts[0], pts[1]);
            path.close();
            canvas.drawPath(path, layerPaint);
        }
    }
}
