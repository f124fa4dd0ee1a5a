/*
 * Loads the user's subscription and publishes it into the view model's subscription info state.
 * When enableLoadingState is true, it first sets Loading and later logs a view. Otherwise the
 * previous value stays visible until the new result replaces it.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import unnamed.TabState.Loading
import unnamed.toTabState

internal class SubscriptionInfoViewModelUpdateSubscriptionInfoClosure(
    private val enableLoadingState: Boolean,
    private val viewModel: SubscriptionInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (enableLoadingState) {
            viewModel._subscriptionInfoResource.value = Loading
        }

        val subscriptionResult = viewModel.getUserSubscriptionUseCase()

        // Only the first subscription in the result is used. It is also stored for logging, and
        // endDate falls back to the current time when null.
        val subscriptionInfo = subscriptionResult.map { subscriptions ->

            val subscription = subscriptions!!.first()

            viewModel.subscriptionForLog = subscription

            val creditCardModel = subscription.paymentCardInfo

            val plan = subscription.plan
            SubscriptionInfo(
                subscription.plan.name,
                subscription.endDate ?: Date(),
                subscription.isRecurrent,
                subscription.isRecurrentAvailable,
                plan,
                subscription.status,
                creditCardModel
            )
        }.toTabState()

        if (enableLoadingState) {
            // A view is logged only for loads that showed Loading, and before the new state is
            // published.
            viewModel.logView()
        }

        viewModel._subscriptionInfoResource.value = subscriptionInfo
    }
}
