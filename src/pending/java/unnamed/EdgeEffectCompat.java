/*
 * Creates and drives EdgeEffect objects through one shared instance, switching to simpler platform
 * calls whenever a richer one throws.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import org.jetbrains.annotations.NotNull;

public final class EdgeEffectCompat {
    public static final EdgeEffectCompat INSTANCE = new EdgeEffectCompat();

    @NotNull
    public final EdgeEffect createEdgeEffect(@NotNull Context context, AttributeSet attributeSet) {
        EdgeEffect edgeEffect;
        try {
            edgeEffect = new EdgeEffect(context, attributeSet);
        } catch (Throwable th) {
            edgeEffect = null;
        }
        // If the attribute-set constructor throws, a plain context-only EdgeEffect is built
        // instead, so the result is never null.
        return edgeEffect == null ? new EdgeEffect(context) : edgeEffect;
    }

    public final float getDistanceCompat(@NotNull EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable th) {
            return 0.0f;
        }
    }

    public final float onPullDistanceCompat(@NotNull EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable th) {
            // When onPullDistance throws, the pull is still applied through onPull, and 0 is
            // reported because no consumed distance is known.
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }
}
