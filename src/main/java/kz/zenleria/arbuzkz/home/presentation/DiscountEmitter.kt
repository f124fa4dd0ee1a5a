/*
 * Listens for discount updates and, whatever the discount holds, asks the home view model to load
 * recommendations.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.home.domain.entity.Discount

internal class DiscountEmitter(
    private val model: HomeViewModel
) : FlowCollector<Discount> {

    override suspend fun emit(value: Discount) {
        model.dispatch(HomeAction.LoadRecommendations)
    }
}
