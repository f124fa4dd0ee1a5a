/*
 * Lists the navigation and back actions of the subscription info feature as a sealed class, so a
 * when over them can be exhaustive; two of them carry data.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet

public sealed class SubscriptionInfoAction {

    /**
     * Carries the domain-layer SubscriptionInfo, not the presentation class of the same name;
     * selectedCardId may be null.
     */
    public class NavigateToCardSelectionFragment(
        public final val info: kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo,
        public final val selectedCardId: String?,
    ) : SubscriptionInfoAction()

    /**
     * These are plain classes rather than objects, so each instance is a new value compared by
     * identity.
     */
    public class NavigateToCancelSubscriptionFeedback : SubscriptionInfoAction()

    public class NavigateToSubscriptionPaymentFragment(
        public final val args: SubscriptionPaymentBottomSheet.Args,
    ) : SubscriptionInfoAction()

    public class NavigateToSubscriptionFlow : SubscriptionInfoAction()

    public class OnBackPressed : SubscriptionInfoAction()
}
