/*
 * Single-argument callback for the card payment screen, chosen by index. 0 takes a
 * CloudPaymentAction, 1 takes a CardPayment, and any other index takes a CardType. The argument
 * must match, or the cast throws.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.order.payment.card.data.model.CardPayment;
import kz.zenleria.arbuzkz.order.payment.card.data.model.CardType;

public final class CloudPaymentCardMapper implements Function1 {
    public final int index;

    public CloudPaymentCardMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        if (index == 0) {
            return ComposableSingletons$CloudPaymentCardScreenKt$1.onActionReceived((CloudPaymentAction) p0);
        }
        if (index == 1) {
            return ComposableSingletons$CloudPaymentCardScreenKt$1.onPaymentSubmitted((CardPayment) p0);
        }
        // Every index other than 0 and 1, negatives included, treats the argument as a CardType.
        return ComposableSingletons$CloudPaymentCardScreenKt$1.onCardTypeSelected((CardType) p0);
    }
}
