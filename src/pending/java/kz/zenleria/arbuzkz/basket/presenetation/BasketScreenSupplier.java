/*
 * No-argument Kotlin function whose invoke returns the result of the basket screen's emptyAction.
 */
package kz.zenleria.arbuzkz.basket.presenetation;

import kotlin.jvm.functions.Function0;

public final class BasketScreenSupplier implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$BasketScreenKt$3.emptyAction();
    }
}
