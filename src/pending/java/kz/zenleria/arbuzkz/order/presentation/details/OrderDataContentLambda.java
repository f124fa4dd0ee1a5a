/*
 * Parameterless click callback bound to one OrderDetailsFragment. The index given at construction
 * picks which fragment action runs on each invoke.
 */
package kz.zenleria.arbuzkz.order.presentation.details;

import kotlin.jvm.functions.Function0;

public final class OrderDataContentLambda implements Function0 {
    public final OrderDetailsFragment fragment;
    public final int index;

    public OrderDataContentLambda(OrderDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 is repeat order, 1 is download invoice, 2 is download receipt, and 3 is subscription
        // plans. Every other value falls through to add-to-cart.
        switch (index) {
            case 0: return OrderDetailsFragment$OrderDataContent$1$1$1.runRepeatOrderClick(this.fragment);
            case 1: return OrderDetailsFragment$OrderDataContent$1$1$10.runDownloadInvoiceClick(this.fragment);
            case 2: return OrderDetailsFragment$OrderDataContent$1$1$11.runDownloadReceiptClick(this.fragment);
            case 3: return OrderDetailsFragment$OrderDataContent$1$1$9.onSubscriptionPlansClick(this.fragment);
            default: break;
        }
        // Reached by index 4 and by any other value outside 0 to 3, negatives included.
        return OrderDetailsFragment$OrderDataContent$1$4.onAddToCartClick(this.fragment);
    }
}
