/*
 * A cold Boolean flow: every collect call collects the upstream User flow again, relaying values
 * through AuthorizedUserCollector.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class SubscriptionPlansViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<User>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AuthorizedUserCollector(collector))
    }

}
