/*
 * Dispatches a single argument to one of three static callbacks on
 * ComposableSingletons$SubscriptionPaymentScreenKt$1, chosen by the id fixed at construction.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment;

import kotlin.jvm.functions.Function1;

public final class SubscriptionPaymentCallback implements Function1 {
    public final int id;

    public SubscriptionPaymentCallback(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts to its own type: SubscriptionPaymentMethod for 0, Exception for 1, and
        // String for any other id, so a mismatch throws ClassCastException.
        switch (this.id) {
            case 0:
                return ComposableSingletons$SubscriptionPaymentScreenKt$1.onMethodSelected((SubscriptionPaymentMethod) obj);
            case 1:
                return ComposableSingletons$SubscriptionPaymentScreenKt$1.onError((Exception) obj);
            default:
                return ComposableSingletons$SubscriptionPaymentScreenKt$1.onMessage((String) obj);
        }
    }
}
