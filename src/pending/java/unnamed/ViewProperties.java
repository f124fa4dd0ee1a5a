/*
 * Contract for a layer's render properties: scale, translation, rotation, camera distance, pivot,
 * alpha, clipping, shadow, compositing and blend settings. It also covers drawing, content
 * recording, outline and matrix queries, and id lookups.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

import kotlin.jvm.functions.Function1;

public interface ViewProperties {
    LocalClassifierSettings DEFAULT_INTERPOLATOR = LocalClassifierSettings.DEFAULT;

    long getLayerId();

    void setPivotOffset(long offset);

    float getScaleX();

    float getScaleY();

    void setClipToBounds(boolean clip);

    float getTranslationX();

    void setCompositingStrategy(int strategy);

    void setAmbientShadowColor(long color);

    Matrix getMatrix();

    float getTranslationY();

    float getShadowElevation();

    int getCompositingStrategy();

    float getAlpha();

    void setAlpha(float alpha);

    boolean isClipped();

    void discardDisplayList();

    float getRotationX();

    void setShadowElevation(float elevation);

    void setTranslationX(float translationX);

    void reset();

    void setRotationX(float rotationX);

    void setTranslationY(float translationY);

    boolean hasOverlappingRendering();

    /**
     * Fills the given Outline in place rather than returning a new one.
     */
    void getOutline(Outline outline);

    void setRotationY(float rotationY);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setRotationZ(float rotationZ);

    void setCameraDistance(float distance);

    void draw(DrawCanvas canvas);

    int getBlendMode();

    /**
     * Takes the density, the layout direction and the layer, together with a one-argument block.
     */
    void record(DensityScale density, LayoutDirection layoutDirection, LayerHandle layer, Function1 block);

    /**
     * Takes the x and y position as ints and the size as a single long.
     */
    void setPosition(int x, int y, long size);

    float getRotationY();

    float getRotationZ();

    void setSpotShadowColor(long color);

    long getOwnerId();

    float getCameraDistance();
}
