/*
 * Returns noOpCallback for index 0 and noOpCallbackSecond for every other index, negatives
 * included.
 */
package kz.zenleria.arbuzkz.order.presentation.details;

import kotlin.jvm.functions.Function0;

public final class DeliveryDateProvider implements Function0 {
    public final int index;

    public DeliveryDateProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            return ComposableSingletons$ChangeDeliveryDateScreenKt$3.noOpCallback();
        }
        return ComposableSingletons$ChangeDeliveryDateScreenKt$3.noOpCallbackSecond();
    }
}
