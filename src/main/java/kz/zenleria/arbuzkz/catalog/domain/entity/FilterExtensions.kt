package kz.zenleria.arbuzkz.catalog.domain.entity

/**
 * The list with the filter of the same name as [filter] replaced by it; the order is kept, and a
 * name that is not in the list changes nothing.
 */
fun List<Filter>.replaceByName(filter: Filter): List<Filter> =
    map { if (it.name == filter.name) filter else it }

/**
 * The loaded filters with the user's [selected] ones applied: each filter takes the state of the
 * selected filter of the same name, and a filter that is not among them is reset (nothing ticked,
 * a range back to its full bounds).
 */
fun List<Filter>.updateOrReset(selected: List<Filter>): List<Filter> =
    map { filter -> selected.firstOrNull { it.name == filter.name } ?: filter.reset() }

/** The filter with nothing selected; a range filter spans its full bounds again. */
private fun Filter.reset(): Filter = when (this) {
    is Filter.BoolFilter -> copy(selected = false)
    is Filter.CheckFilter -> copy(values = values.map { it.copy(selected = false) })
    is Filter.RangeFilter -> copy(values = values.copy(from = values.min, to = values.max))
}

/** True when the chosen range lies within the bounds and from is not above to. */
fun Filter.RangeFilter.hasValidRangeValues(): Boolean =
    values.min <= values.from && values.from <= values.to && values.to <= values.max
