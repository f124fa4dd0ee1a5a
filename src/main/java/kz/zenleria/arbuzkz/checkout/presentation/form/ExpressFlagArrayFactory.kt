/*
 * Creates a null-filled HybridPolygon array with one slot per given flow, so three flows give
 * three nulls.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon

import kotlinx.coroutines.flow.Flow

class ExpressFlagArrayFactory(
  private val flows: Array<Flow<HybridPolygon?>>
) : () -> Array<HybridPolygon?> {
  override fun invoke() = arrayOfNulls<HybridPolygon>(flows.size)
}
