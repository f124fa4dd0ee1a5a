/*
 * Exposes two order-success screen content bodies as one Function1 over OrderSuccessScope. classId
 * 0 selects the first body and every other value selects the second.
 */
package kz.zenleria.arbuzkz.order.success;

import kotlin.jvm.functions.Function1;

import unnamed.OrderSuccessScope;

public final class OrderSuccessLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public OrderSuccessLambda(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        // The cast runs before the switch, so a non-OrderSuccessScope argument fails for every
        // classId.
        OrderSuccessScope orderSuccessScope = (OrderSuccessScope) obj;
        switch (i) {
            case 0:
                return ComposableSingletons$OrderOperationSuccessScreenKt$2.lambda$708764437$lambda$1(orderSuccessScope);
            default:
                return ComposableSingletons$OrderOperationSuccessScreenKt$3.lambda$487853724$lambda$1(orderSuccessScope);
        }
    }
}
