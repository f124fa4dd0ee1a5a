/*
 * Handles each express-availability pair through the held view model, in a fixed order: it sets
 * the UI state to express-available, updates the express slot period, logs an analytics event and
 * then refreshes items.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kotlin.time.Duration
import kotlin.time.DurationUnit

internal class CheckoutViewModelSubscribeCheckExpressClosure1x1(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Pair<Express, Duration>> {

    override suspend fun emit(value: Pair<Express, Duration>) {
        with(viewModel) {
            // The second element is a Duration despite the name minutes.
            val (express, minutes) = value
            _uiState.emit(CheckoutViewModel.State.ExpressAvailable)
            updateExpressSlotPeriod(express)

            // The event carries the cart id and the duration as whole seconds in a string, so a
            // 15-minute duration logs "900".
            ECommerceKit.log(
                ECommerceEvent.ExpressAvailable(
                    checkout.cartId,
                    minutes.toLong(DurationUnit.SECONDS).toString(),
                ),
            )

            refreshItems()
        }
    }
}
