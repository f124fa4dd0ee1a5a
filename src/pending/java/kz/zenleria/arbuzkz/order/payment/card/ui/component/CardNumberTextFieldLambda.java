/*
 * Single-argument callback for a card-number field. Index 0 handles the keyboard's next action,
 * and any other index handles a changed card-number string. Both paths pass along the stored
 * callback.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.KeyboardActionContext;
import unnamed.ProductCallbackHolder;

public final class CardNumberTextFieldLambda implements Function1 {
    /**
     * Declared as ProductCallbackHolder but cast in invoke to Function0 for index 0 and to
     * Function1 otherwise. The object must implement the matching interface.
     */
    public final ProductCallbackHolder callback;
    public final int index;

    public CardNumberTextFieldLambda(ProductCallbackHolder callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0) {
        if (index == 0) {
            return PaymentComponentKt$CardNumberTextField$1$1.onNextKeyboardAction((Function0) callback, (KeyboardActionContext) p0);
        }
        // The argument order here is string first, then callback, reversed from the index-0 call.
        return PaymentComponentKt$CardNumberTextField$1$1.onCardNumberChange((String) p0, (Function1) callback);
    }
}
