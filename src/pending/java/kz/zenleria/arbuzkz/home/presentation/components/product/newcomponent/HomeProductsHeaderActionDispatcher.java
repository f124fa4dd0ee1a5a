/*
 * Passes a ComponentAction to one of two static methods on
 * ComposableSingletons$HomeProductsHeaderComponentNewKt$1, chosen by the constructor's int, and
 * returns that method's result.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.home.domain.component.ComponentAction;

public final class HomeProductsHeaderActionDispatcher implements Function1 {
    public final int kind;

    public HomeProductsHeaderActionDispatcher(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ComposableSingletons$HomeProductsHeaderComponentNewKt$1.ignoreSecondAction((ComponentAction) value);
            // Every kind other than 0, negative ones included, calls ignoreFirstAction.
            default:
                return ComposableSingletons$HomeProductsHeaderComponentNewKt$1.ignoreFirstAction((ComponentAction) value);
        }
    }
}
