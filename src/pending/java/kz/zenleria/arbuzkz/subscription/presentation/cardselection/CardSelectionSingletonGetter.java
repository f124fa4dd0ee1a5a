/*
 * Chooses one of three no-argument static methods on ComposableSingletons$CardSelectionScreenKt$1
 * by the id given at construction and returns its result.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection;

import kotlin.jvm.functions.Function0;

public final class CardSelectionSingletonGetter implements Function0 {
    public final int id;

    public CardSelectionSingletonGetter(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposableSingletons$CardSelectionScreenKt$1.onClose();
            case 1:
                return ComposableSingletons$CardSelectionScreenKt$1.onRefresh();
            // Any id besides 0 and 1, for example 2 or 7, calls onBack.
            default:
                return ComposableSingletons$CardSelectionScreenKt$1.onBack();
        }
    }
}
