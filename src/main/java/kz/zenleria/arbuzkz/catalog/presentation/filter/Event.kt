/*
 * Two events: Idle, which carries nothing, or ApplyFilterValues, which carries one check filter.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

sealed interface Event {

    data object Idle : Event

    data class ApplyFilterValues(val filter: Filter.CheckFilter) : Event
}
