/*
 * Flow of subscription lists derived from a Flow<User>. Nothing runs until collect is called. Then
 * each User from upstream is converted and passed on by a SubscriptionInfoViewModelMapCollector
 * wrapping the downstream collector.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription

class SubscriptionInfoViewModelSpecialInlinedMapClosure(
    private val thisUnsafeTransformInlined: Flow<User>
) : Flow<List<Subscription>> {

    override suspend fun collect(collector: FlowCollector<List<Subscription>>) {
        thisUnsafeTransformInlined.collect(SubscriptionInfoViewModelMapCollector(collector))
    }
}
