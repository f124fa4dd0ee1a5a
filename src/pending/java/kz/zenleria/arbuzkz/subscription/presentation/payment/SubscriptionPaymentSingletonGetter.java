/*
 * Selects, by the id fixed at construction, one of three no-argument static methods on
 * ComposableSingletons$SubscriptionPaymentScreenKt$1 and returns what it returns.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment;

import kotlin.jvm.functions.Function0;

public final class SubscriptionPaymentSingletonGetter implements Function0 {
    public final int id;

    public SubscriptionPaymentSingletonGetter(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposableSingletons$SubscriptionPaymentScreenKt$1.onDismiss();
            case 1:
                return ComposableSingletons$SubscriptionPaymentScreenKt$1.onRetry();
            // Reached for every id outside 0 and 1, for example 2 or -1.
            default:
                return ComposableSingletons$SubscriptionPaymentScreenKt$1.onClose();
        }
    }
}
