/*
 * Singleton that reads the scaled handwriting gesture line margin and the handwriting slop from a
 * ViewConfiguration; both getters need API level 34.
 */
package unnamed;

import android.view.ViewConfiguration;

import org.jetbrains.annotations.NotNull;

public final class ViewConfigurationHelper {
    public static final ViewConfigurationHelper INSTANCE = new ViewConfigurationHelper();

    public final float getHandwritingLineMargin(@NotNull ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingGestureLineMargin();
    }

    public final float getHandwritingSlop(@NotNull ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingSlop();
    }
}
