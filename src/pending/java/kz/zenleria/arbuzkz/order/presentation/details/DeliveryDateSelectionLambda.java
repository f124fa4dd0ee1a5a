/*
 * Single-argument callback for changing a delivery date. Index 0 treats the argument as a
 * ShippingDate. Any other index treats it as a ShippingPeriod, so a wrong type throws
 * ClassCastException.
 */
package kz.zenleria.arbuzkz.order.presentation.details;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate;
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod;

public final class DeliveryDateSelectionLambda implements Function1 {
    public final int index;

    public DeliveryDateSelectionLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0) {
        if (index == 0) {
            return ComposableSingletons$ChangeDeliveryDateScreenKt$3.onDateSelected((ShippingDate) p0);
        }
        // Reached by any index except 0, for example 1 or -1.
        return ComposableSingletons$ChangeDeliveryDateScreenKt$3.onPeriodSelected((ShippingPeriod) p0);
    }
}
