/*
 * Adapts seven static BasketFragment handlers to a no-argument Kotlin function. The action id
 * given at construction picks which handler runs, and invoke passes the stored fragment to that
 * handler and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kz.zenleria.arbuzkz.basket.presenetation.BasketFragment;

public final class BasketFragmentAction implements Function0 {
    public final int actionId;
    public final BasketFragment fragment;

    public BasketFragmentAction(BasketFragment basketFragment, int i) {
        this.actionId = i;
        this.fragment = basketFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 5 map to their own handlers, and any other value, including a negative one,
        // falls to the recommendations-scrolled handler.
        switch (this.actionId) {
            case 0:
                return BasketFragment.onCheckoutPaymentClicked(this.fragment);
            case 1:
                return BasketFragment.onAddAddressClicked(this.fragment);
            case 2:
                return BasketFragment.onPullRefresh(this.fragment);
            case 3:
                return BasketFragment.onClearBasketClicked(this.fragment);
            case 4:
                return BasketFragment.onAddToOrderClicked(this.fragment);
            case 5:
                return BasketFragment.onRecommendationsSeen(this.fragment);
            default:
                return BasketFragment.onRecommendationsScrolled(this.fragment);
        }
    }
}
