/*
 * Product-click callback that pairs a stored order-again state and fragment with the clicked item.
 * The index decides whether the item is an OrderProduct or a Product, and which handler gets all
 * three.
 */
package kz.zenleria.arbuzkz.order.presentation.details;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct;
import kz.zenleria.arbuzkz.product.entity.Product;

public final class OrderAgainProductLambda implements Function1 {
    public final OrderAgainState orderAgainState;
    public final OrderDetailsFragment fragment;
    public final int index;

    public OrderAgainProductLambda(OrderAgainState orderAgainState, OrderDetailsFragment fragment2, int index) {
        this.index = index;
        this.orderAgainState = orderAgainState;
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke(Object p0) {
        // Index 0 casts to OrderProduct for the $5 handler. Any other index casts to Product for
        // the $7 handler. Passing the other type throws ClassCastException.
        return index != 0 ? OrderDetailsFragment$OrderDataContent$1$1$7.onProductClick(this.orderAgainState, this.fragment, (Product) p0) : OrderDetailsFragment$OrderDataContent$1$1$5.onProductClick(this.orderAgainState, this.fragment, (OrderProduct) p0);
    }
}
