/*
 * Models sort selection as a sealed action whose one case carries a nullable SortType.
 */
package kz.zenleria.arbuzkz.catalog.presentation.sort

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType

sealed class SortTypeAction {
    class SortTypeSelected(
        val selectedSort: SortType?,
    ) : SortTypeAction()
}
