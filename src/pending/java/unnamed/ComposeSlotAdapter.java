/*
 * Binds a screen object and an integer flag to one of eight composable content functions so they
 * can be passed on as a two-argument callback. The caller invokes it with a composer scope and an
 * integer. invoke casts both and forwards them, with the stored target and flag, to the function
 * picked by kind, and returns that function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet;
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.ThreeDSecureBottomSheet;
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment;
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewSuccessFragment;
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfo;
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansBottomSheetFragment;

public final class ComposeSlotAdapter implements Function2 {
    public final Object target;
    /**
     * Passed unchanged as the second argument to the selected function, ahead of the caller's own
     * integer.
     */
    public final int flag;
    public final int kind;

    public ComposeSlotAdapter(Object target , int flag , int kind ) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;

    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a ComposerScope and the second a non-null Integer; anything
        // else throws ClassCastException, or NullPointerException on unboxing.
        ComposerScope nl = (ComposerScope) o;
        int integer = (Integer) o1;
        // The target's runtime type must match the kind. Kind 2 expects the domain-entity
        // SubscriptionInfo, not the presentation class used by kind 0, and a mismatch throws
        // ClassCastException. Values other than 0 to 6 fall to the review-success case.
        return switch (kind) {
            case 0 -> SubscriptionInfoScreenKt.recomposeSubscriptionInfo((SubscriptionInfo) target, flag, nl, integer);
            case 1 -> SubscriptionPaymentBottomSheet.recomposeScreenContent((SubscriptionPaymentBottomSheet) target, flag, nl, integer);
            case 2 -> SubscriptionPaymentScreenKt.subscriptionInfoHeaderContent((kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo) target, flag, nl, integer);
            case 3 -> SubscriptionPlansBottomSheetFragment.recomposeScreen((SubscriptionPlansBottomSheetFragment) target, flag, nl, integer);
            case 4 -> ThreeDSecureBottomSheet.recomposeSecureScreen((ThreeDSecureBottomSheet) target, flag, nl, integer);
            case 5 -> UpdateApplicationAlertBottomSheet.composeScreenWrapper((UpdateApplicationAlertBottomSheet) target, flag, nl, integer);
            case 6 -> WriteReviewFragment.composeScreenContentLambda((WriteReviewFragment) target, flag, nl, integer);
            default -> WriteReviewSuccessFragment.composeScreenContentLambda((WriteReviewSuccessFragment) target, flag, nl, integer);
        };
    }
}
