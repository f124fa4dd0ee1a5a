/*
 * Supplies one of five values read from a card payment fragment, chosen by an integer kind fixed
 * at construction. Each invoke call reads the value anew through the fragment's static accessors
 * rather than caching it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentFragment;

public final class CardPaymentLazyFactory implements Function0 {
    public final int kind;
    public final QuasaViaSubscriptionCardPaymentFragment fragment;

    public CardPaymentLazyFactory(QuasaViaSubscriptionCardPaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return QuasaViaSubscriptionCardPaymentFragment.access$getScanCardLauncher$p(fragment);
            case 1:
                return QuasaViaSubscriptionCardPaymentFragment.readProgressDialog$p(fragment);
            case 2:
                return QuasaViaSubscriptionCardPaymentFragment.access$getEventHandlersFactory$p(fragment);
            case 3:
                return QuasaViaSubscriptionCardPaymentFragment.processSuccessfulPurchase$p(fragment);
            // Kind 4 reaches this branch, and so does any negative kind or any kind above 4.
            default:
                return QuasaViaSubscriptionCardPaymentFragment.rewardsReceiver$p(fragment);
        }
    }
}
