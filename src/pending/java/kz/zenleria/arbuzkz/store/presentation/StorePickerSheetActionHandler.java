/*
 * Turns a static method on StorePickerSheet$ComposeScreenContent$1$5 into a stateless one-argument
 * Kotlin function; arguments that are not ProductCardScope fail the cast.
 */
package kz.zenleria.arbuzkz.store.presentation;

import kotlin.jvm.functions.Function1;

import unnamed.ProductCardScope;

public final class StorePickerSheetActionHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return StorePickerSheet$ComposeScreenContent$1$5.applyConfirmSemantics((ProductCardScope) obj);
    }
}
