/*
 * Single-argument callback that captures one target and, depending on kind, either applies a
 * graphics layer change from a State or runs a manual input click from a Function0.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class StepperBottomBarLambda implements Function1 {
    // Selects which lambda invoke() runs
    public final int kind;
    /**
     * Untyped so that one field can hold either a State or a Function0; the cast in invoke throws
     * ClassCastException if target does not match kind.
     */
    public final Object target;

    /**
     * For kinds 0 to 2 target must be a State; for any other kind it must be a Function0.
     */
    public StepperBottomBarLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return StepperBottomBarCompactKt$StepperBottomBarCompact$1$2$1$1$1.graphicsLayerAlpha((State) target, (GraphicsLayerScope) obj);
            case 1:
                return StepperViewKt$StepperBottomBar$3.graphicsLayerAlpha((State) target, (GraphicsLayerScope) obj);
            case 2:
                return StepperViewKt$StepperBottomBar$3.graphicsLayerTransform((State) target, (GraphicsLayerScope) obj);
            default:
                // Any kind above 2, or below 0, treats target as a Function0 and the argument as
                // an Offset.
                return StepperViewKt$NotInBasketView$1.runManualInputClick((Function0) target, (Offset) obj);
        }
    }
}
