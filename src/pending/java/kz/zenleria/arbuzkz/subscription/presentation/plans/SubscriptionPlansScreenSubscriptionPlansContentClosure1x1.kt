/*
 * A suspend block that waits 200 milliseconds, then passes the captured plan to onSelectPlan.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan

internal class SubscriptionPlansScreenSubscriptionPlansContentClosure1x1(
    private val onSelectPlan: (SubscriptionPlan) -> Unit,
    private val plan: SubscriptionPlan
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this wait, delay throws and the plan is never
        // selected.
        delay(200L)

        onSelectPlan.invoke(plan)
    }

}
