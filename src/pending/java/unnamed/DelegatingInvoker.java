/*
 * Dispatches a deferred, argument-free call to one of eight static targets by the integer kind
 * fixed at construction, casting the stored owner and argument to the types that target expects.
 * Kinds 0 through 7 forward owner and argument and return whatever the target returns. Every other
 * kind handles a zoom state: it either resets the state's mutex or launches an animation on the
 * argument scope, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kz.zenleria.arbuzkz.analytics.Source;
import kz.zenleria.arbuzkz.catalog.presentation.catalog.SuggestionComponentsKt;
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment;
import kz.zenleria.arbuzkz.main.TabBarActivity;
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard;
import kz.zenleria.arbuzkz.profile.card.presentation.SavedCardsScreenKt;
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion;
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan;
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod;
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentScreenKt;
import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansBottomSheetFragment;
import kz.zenleria.arbuzkz.subscription.presentation.plans.SubscriptionPlansScreenKt;
import androidx.compose.runtime.MutableState;

/**
 * Runs a deferred call that was chosen by kind, passing owner and argument.
 */
public final class DelegatingInvoker implements Function0 {

    public final Object argument;
    /**
     * For kinds 0, 2, 4 and 5 this is a one-argument callback, for kinds 1, 3, 6 and 7 the
     * fragment or activity handed to the static handler, and for any other kind a ZoomableState.
     */
    public final Object owner;
    /**
     * Types are not checked at construction, so a kind that does not match the owner and argument
     * types fails with a ClassCastException only when invoke runs.
     */
    public final int kind;

    public DelegatingInvoker(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Example: kind 4 with a callback and a SubscriptionPlan calls selectPlan(callback, plan),
        // while kind 9 or -1 reaches the default branch.
        switch(kind) {
            case 7:
                return TabBarActivity.openSearchInTab((TabBarActivity) owner, (Source) argument);
            case 6:
                return TabBarActivity.goToCollectionInTab((TabBarActivity) owner, (CollectionFragment.Args) argument);
            case 5:
                return SuggestionComponentsKt.invokeSuggestionRemove((Function1) owner, (Suggestion) argument);
            case 4:
                return SubscriptionPlansScreenKt.selectPlan((Function1) owner, (SubscriptionPlan) argument);
            case 3:
                return SubscriptionPlansBottomSheetFragment.handleConfirmClick((SubscriptionPlansBottomSheetFragment) owner, (MutableState) argument);
            case 2:
                return SubscriptionPaymentScreenKt.invokePaymentMethodRowClick((Function1) owner, (SubscriptionPaymentMethod) argument);
            case 1:
                return SubscriptionInfoFragment.invokeInfoAction((SubscriptionInfoFragment) owner, (StringProvider) argument);
            case 0:
                return SavedCardsScreenKt.invokeRemoveCard((Function1) owner, (SavedCard) argument);
            // Any kind above 7 is treated as a zoomable state with a task scope as its argument.
            default:

                ZoomableState zoomableState = (ZoomableState) owner;
                // When zooming is possible, the mutex is reset. Otherwise an animation to the zoom
                // bounds is launched.
                if (zoomableState.canZoom()) {
                    zoomableState.mutex.reset();
                } else {
                    Flag animateToZoomBounds = new Flag(zoomableState, null);
                    // The launch result is discarded, so the value returned below does not depend
                    // on the launched task.
                    Bytes.launch((TaskScope) argument,
                            null, null, animateToZoomBounds, 3);
                }
                return Unit.INSTANCE;
        }

    }
}
