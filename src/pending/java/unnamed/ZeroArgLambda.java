/*
 * No-argument callback that runs one focus action on a FocusController, chosen by kind. Kinds 0 to
 * 2 call functions in CloudPaymentCardScreenKt and kinds 3 to 5 call functions in
 * QuasaViaSubscriptionCardPaymentScreenKt. Any kind other than 0 to 4, not only 5, falls through
 * to clearFocusOnSubmit. invoke returns whatever the chosen function returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentScreenKt;

public final class ZeroArgLambda implements Function0 {
    public final int kind;
    public final FocusController target;

    public ZeroArgLambda(FocusController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CloudPaymentCardScreenKt.focusCvcFromCardNumber(target);
            case 1:
                return CloudPaymentCardScreenKt.focusExpirationField(target);
            case 2:
                return CloudPaymentCardScreenKt.focusCvcField(target);
            case 3:
                return QuasaViaSubscriptionCardPaymentScreenKt.moveFocusToCvc(target);
            case 4:
                return QuasaViaSubscriptionCardPaymentScreenKt.moveFocusToExpirationDate(target);
            default: // case 5
                return QuasaViaSubscriptionCardPaymentScreenKt.clearFocusOnSubmit(target);
        }
    }
}
