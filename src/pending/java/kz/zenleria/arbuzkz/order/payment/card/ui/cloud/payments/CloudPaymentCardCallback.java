/*
 * Two-argument callback that casts its arguments to String and StringProvider, in that order, and
 * returns the result of onFieldValueChanged.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments;

import kotlin.jvm.functions.Function2;

import unnamed.StringProvider;

public final class CloudPaymentCardCallback implements Function2 {

    public CloudPaymentCardCallback() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ComposableSingletons$CloudPaymentCardScreenKt$1.onFieldValueChanged((String) p0, (StringProvider) p1);
    }
}
