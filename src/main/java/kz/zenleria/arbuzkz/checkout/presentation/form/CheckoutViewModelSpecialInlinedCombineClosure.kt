/*
 * Turns the polygon flows into a Boolean flow: each collection builds a fresh ExpressFlagCombiner
 * and runs it on every array of latest values, which combineTransform yields once all flows have
 * emitted.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CheckoutViewModelSpecialInlinedCombineClosure(
  private val flows: Array<Flow<HybridPolygon?>>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    val transform = ExpressFlagCombiner()
    combineTransform(*flows) { values -> transform(this, values) }.collect(collector)
  }
}
