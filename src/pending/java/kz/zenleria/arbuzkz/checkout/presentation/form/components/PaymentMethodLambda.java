/*
 * Single-argument callback that takes the picked PaymentMethod and hands it, together with the
 * captured payment methods, the captured method and the onSelect callback, to one of two handlers
 * chosen by kind.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components;

import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod;
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel;

public final class PaymentMethodLambda implements Function1 {
    // Selects which payment method lambda invoke() runs
    public final int kind;
    public final FormModel.PaymentMethods methods;
    public final PaymentMethod method;
    public final Function1 onSelect;

    /**
     * kind is the last constructor parameter even though it is assigned first, so callers must
     * pass it last.
     */
    public PaymentMethodLambda(FormModel.PaymentMethods methods, PaymentMethod method, Function1 onSelect, int kind) {
        this.kind = kind;
        this.methods = methods;
        this.method = method;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // This local shadows the field, so below this.method is the captured value and method is
        // the argument.
        PaymentMethod method = (PaymentMethod) obj;
        switch (kind) {
            case 0:
                return CheckoutPaymentComponentKt$CheckoutPaymentMethods$1.invokeSelectPaymentMethod(methods, this.method, onSelect, method);
            // Any kind other than 0 uses the $3$1 handler.
            default:
                return CheckoutPaymentComponentKt$CheckoutPaymentMethods$3$1.invokeSelectPaymentMethod(methods, this.method, onSelect, method);
        }
    }
}
