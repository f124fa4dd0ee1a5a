/*
 * Returns one of four parameterless actions chosen by the index given at construction.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments;

import kotlin.jvm.functions.Function0;

public final class CloudPaymentCardProvider implements Function0 {
    public final int index;

    public CloudPaymentCardProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index and the action suffix don't line up: 0 gives emptyAction3, 1 gives
        // emptyAction1, 2 gives emptyAction0, and anything else gives emptyAction2.
        if (index == 0) {
            return ComposableSingletons$CloudPaymentCardScreenKt$1.emptyAction3();
        }
        if (index == 1) {
            return ComposableSingletons$CloudPaymentCardScreenKt$1.emptyAction1();
        }
        if (index == 2) {
            return ComposableSingletons$CloudPaymentCardScreenKt$1.emptyAction0();
        }
        return ComposableSingletons$CloudPaymentCardScreenKt$1.emptyAction2();
    }
}
