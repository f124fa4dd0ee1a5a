/*
 * Turns the polygon flows into a period id flow: each collection builds a PeriodIdCombiner over
 * the model, which runs on every combined update but reads the model's scooter delivery info, not
 * the combined values.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

class CheckoutViewModelSpecialInlinedCombineClosure2(
  private val flows: Array<Flow<HybridPolygon?>>,
  private val model: CheckoutViewModel,
) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    val transform = PeriodIdCombiner(model = model)
    combineTransform(*flows) { values -> transform(this, values) }.collect(collector)
  }
}
