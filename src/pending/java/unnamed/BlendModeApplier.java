/*
 * Converts an integer mode code into a platform BlendMode through ByteUtil and sets it on the
 * given Paint; INSTANCE is the shared instance.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public final class BlendModeApplier {
    public static final BlendModeApplier INSTANCE = new BlendModeApplier();

    public final void applyBlendMode(@NotNull Paint paint, int mode) {
        BlendMode blendMode = ByteUtil.toBlendMode(mode);
        paint.setBlendMode(blendMode);
    }
}
