/*
 * Parameterless callback whose captured object is used in one of two ways: it is refreshed as an
 * orders view model for index 0, or invoked as an order-click function otherwise.
 */
package kz.zenleria.arbuzkz.order.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.OrdersViewModel;

public final class OrdersListLambda implements Function0 {
    public final int index;
    /**
     * Its required type depends on index: OrdersViewModel for 0, Function1 otherwise. A mismatch
     * fails at the cast in invoke.
     */
    public final Object captured;

    public OrdersListLambda(Object captured, int index) {
        this.index = index;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        if (index == 0) {
            return OrdersFragment$OrdersContent$2.refreshOrders((OrdersViewModel) captured);
        }
        return OrdersFragmentKt$OrderItem$2$1$4$1$1$1.invokeOrderClicked((Function1) captured);
    }
}
