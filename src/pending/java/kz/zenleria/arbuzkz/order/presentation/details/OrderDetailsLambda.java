package kz.zenleria.arbuzkz.order.presentation.details;

import kz.zenleria.arbuzkz.order.domain.entity.Order;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Target and payload are typed by the index: for 0 a Function0 plus a MutableState, otherwise the
 * fragment plus an Order.
 */
public final class OrderDetailsLambda implements Function0 {
    public final int index;
    public final Object target;
    public final Object payload;

    public OrderDetailsLambda(int index, Object target, Object payload) {
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Casts happen only here, so a wrong pairing from the constructor surfaces only when
        // clicked.
        if (index == 0) {
            return OrderDetailsFragment$HeaderMenu$1$3.runCancelOrderClick((Function0) target, (MutableState) payload);
        }
        return OrderDetailsFragment$OrderDescription$1$4.onFinishPaymentClick((OrderDetailsFragment) target, (Order) payload);
    }
}
