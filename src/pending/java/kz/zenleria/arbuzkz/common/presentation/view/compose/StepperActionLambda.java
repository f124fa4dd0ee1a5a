/*
 * Single-argument callback whose kind picks one of five static functions, and with it the type the
 * argument is cast to: oX0 for 0, StepperViewAction for 1 and 2, and pc for 3 and every other
 * value.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.StepperViewAction;

import unnamed.oX0;
import unnamed.pc;

public final class StepperActionLambda implements Function1 {
    // Selects which lambda invoke() runs
    public final int kind;

    public StepperActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ComposableSingletons$LabelViewKt$5.buildLazyRow((oX0) obj);
            case 1:
                return ComposableSingletons$StepperBottomWithCashbackCounterKt$1.onStepperActionIgnored((StepperViewAction) obj);
            case 2:
                return ComposableSingletons$StepperBottomWithCashbackCounterKt$1.onStepperCounterIgnored((StepperViewAction) obj);
            case 3:
                return StepperBottomBarCompactKt$StepperBottomBarCompact$1$2.transitionSpec((pc) obj);
            // Kind 4 and every value not listed above, including negatives, use the
            // StepperBottomBar transition spec.
            default:
                return StepperViewKt$StepperBottomBar$3.transitionSpec((pc) obj);
        }
    }
}
