/*
 * After a 300 ms suspension, reports the opposite of subscriptionInfo.isActive to onCheckedChange.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SubscriptionInfoScreenSubscriptionAutoRenewalSwitchClosure1x1(
    private val onCheckedChange: (Boolean) -> Unit,
    private val subscriptionInfo: SubscriptionInfo,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The 300 ms delay runs before the callback. If the surrounding coroutine is cancelled during
     * it, the callback is not called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        onCheckedChange(!subscriptionInfo.isActive)
    }
}
