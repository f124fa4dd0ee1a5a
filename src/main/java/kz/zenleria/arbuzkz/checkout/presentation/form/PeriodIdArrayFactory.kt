/*
 * Creates a null-filled HybridPolygon array sized to the flow count, so two flows give an array of
 * two nulls.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import kotlinx.coroutines.flow.Flow

class PeriodIdArrayFactory(
  private val flows: Array<Flow<HybridPolygon?>>
) : () -> Array<HybridPolygon?> {
  override fun invoke() = arrayOfNulls<HybridPolygon>(flows.size)
}
