/*
 * Turns a flow of users into a flow of friend flags by wrapping each downstream collector.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zenleria.arbuzkz.User

class CheckoutViewModelSpecialInlinedMapClosure2(
    private val unsafeTransform: Flow<User>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect call builds a fresh wrapper and re-collects the source, so each collector
        // gets its own mapping.
        unsafeTransform.collect(CheckoutViewModelFlowCollector(collector))
    }
}
