/*
 * Provides one ready-made composable that shows the subscription payment screen with fixed data: a
 * single new-card method that is also the selected one, empty subscription info, idle state and
 * no-op callbacks.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo

/**
 * As an object, it builds the lambda once and reuses that one instance.
 */
internal object ComposableSingletons {

    // Sample screen with a single new-card method and no-op callbacks
    internal val lambda1: @Composable () -> Unit = {
        SubscriptionPaymentScreen(
            listOf(
                SubscriptionPaymentMethod.NewCard,
            ).toImmutableList(),
            SubscriptionPaymentMethod.NewCard,
            false,
            SubscriptionInfo.empty,
            SubscriptionPaymentState.Idle,
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
