/*
 * Single-argument callback whose two captured values change meaning with kind. Kind 0 fires
 * hapticThenPlusClick with the press Offset, and any other kind applies graphicsLayerCombined to a
 * GraphicsLayerScope.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class NotInBasketLambda implements Function1 {
    // Selects which lambda invoke() runs
    public final int kind;
    /**
     * Both values are stored untyped and cast only inside invoke, so a wrong type fails when the
     * callback runs, not when it is constructed.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 0 needs a HapticFeedback and a Function0; any other kind needs two State values.
     */
    public NotInBasketLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // In this branch the argument must be an Offset.
                return StepperViewKt$NotInBasketView$1.hapticThenPlusClick((HapticFeedback) first, (Function0) second, (Offset) obj);
            default:
                return StepperViewKt$StepperBottomBar$3.graphicsLayerCombined((State) first, (State) second, (GraphicsLayerScope) obj);
        }
    }
}
