/*
 * Filter screen events: nothing pending, or the filters just applied.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

sealed interface UiEvent {
    object Idle : UiEvent

    data class FilterApplied(val filters: List<Filter>) : UiEvent
}
