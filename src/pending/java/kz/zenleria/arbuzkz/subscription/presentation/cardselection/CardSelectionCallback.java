/*
 * Routes one argument to one of three static callbacks on
 * ComposableSingletons$CardSelectionScreenKt$1, selected by the id fixed at construction, each
 * callback expecting a different argument type.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod;

public final class CardSelectionCallback implements Function1 {
    public final int id;

    public CardSelectionCallback(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The id decides the cast: id 0 needs a SubscriptionPaymentMethod, id 1 a PayBoxUrl, any
        // other id an Exception, and a mismatched argument throws ClassCastException.
        switch (this.id) {
            case 0:
                return ComposableSingletons$CardSelectionScreenKt$1.onPaymentMethodSelected((SubscriptionPaymentMethod) obj);
            case 1:
                return ComposableSingletons$CardSelectionScreenKt$1.onPayBoxUrlReceived((PayBoxUrl) obj);
            default:
                return ComposableSingletons$CardSelectionScreenKt$1.onPaymentError((Exception) obj);
        }
    }
}
