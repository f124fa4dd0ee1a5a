/*
 * Zero-argument callback that calls one of three static functions in
 * ComposableSingletons$PeriodTabKt$1, chosen by kind; 0 and 1 each have their own, and every other
 * value uses noopTwo.
 */
package kz.zenleria.arbuzkz.checkout.presentation.view.compose;

import kotlin.jvm.functions.Function0;

public final class PeriodTabLambda implements Function0 {
    // Selects which period tab lambda invoke() runs
    public final int kind;

    public PeriodTabLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComposableSingletons$PeriodTabKt$1.noopZero();
            case 1:
                return ComposableSingletons$PeriodTabKt$1.noopOne();
            default:
                return ComposableSingletons$PeriodTabKt$1.noopTwo();
        }
    }
}
