package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import unnamed.Flow
import unnamed.FlowCollector
import unnamed.combineInternal

class CheckoutViewModelSpecialInlinedCombineClosure2(
  private val flows: Array<Flow<HybridPolygon?>>,
  private val model: CheckoutViewModel,
) : Flow<String?> {
  /**
   * Emits null whenever the scooter polygon has no store with a period id.
   */
  override suspend fun collect(collector: FlowCollector<String?>) {
    combineInternal(
      self = collector,
      transform = PeriodIdCombiner(model = model),
      arrayFactory = PeriodIdArrayFactory(flows = flows),
      flows = flows
    )
  }
}
