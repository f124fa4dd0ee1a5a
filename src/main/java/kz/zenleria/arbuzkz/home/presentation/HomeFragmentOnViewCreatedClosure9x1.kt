/*
 * Flow collector that asks the fragment's cashback notification router to open each emitted
 * notification as it arrives from the flow.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification

internal class HomeFragmentOnViewCreatedClosure9x1(
    private val fragment: HomeFragment
) : FlowCollector<FreedomCashbackNotification> {

    override suspend fun emit(value: FreedomCashbackNotification) {
        // When the router is null the safe call skips it, so that notification is silently
        // dropped.
        fragment.cashbackNotificationRouter?.openFreedomCashbackNotification(value)
    }
}
