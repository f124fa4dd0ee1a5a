/*
 * No-argument Kotlin function for the check-filter list screen. lambdaId chooses between its
 * dismiss and reset handlers.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component;

import kotlin.jvm.functions.Function0;

public final class CheckFilterListSupplier implements Function0 {
    public final int lambdaId;

    public CheckFilterListSupplier(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only id 0 dismisses, and any other value resets.
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$CheckFilterListScreenKt$4.onDismissClick();
            default:
                return ComposableSingletons$CheckFilterListScreenKt$4.onResetClick();
        }
    }
}
