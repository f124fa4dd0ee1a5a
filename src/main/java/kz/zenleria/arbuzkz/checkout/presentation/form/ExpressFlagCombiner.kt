package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the active store of the combined polygon is an express store.
 */
class ExpressFlagCombiner : suspend (FlowCollector<Boolean>, Array<HybridPolygon?>) -> Unit {
  /**
   * Only the first polygon counts, and within it only the first active store.
   */
  override suspend fun invoke(collector: FlowCollector<Boolean>, it: Array<HybridPolygon?>) {
    // False when there is no polygon, no stores or no active store.
    collector.emit(
      it.firstOrNull()?.stores?.firstOrNull { it.isActive }?.type == PolygonStore.StoreType.EXPRESS
    )
  }
}
