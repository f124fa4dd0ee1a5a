package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first period id found among the stores of the scooter delivery polygon.
 */
class PeriodIdCombiner(
  private val model: CheckoutViewModel,
) : suspend (FlowCollector<String?>, Array<HybridPolygon?>) -> Unit {
  /**
   * The combined polygons are ignored; each emission only triggers a fresh read of
   * scooterDeliveryInfo.
   */
  override suspend fun invoke(collector: FlowCollector<String?>, it: Array<HybridPolygon?>) {
    collector.emit(model.scooterDeliveryInfo.value?.stores?.find { it.periodId != null }?.periodId)
  }
}
