/*
 * Two display item kinds: one wraps a check-filter value, the other a FirstLetter string.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

sealed interface DisplayData {

    data class Values(val value: Filter.CheckFilter.Value) : DisplayData

    data class FirstLetter(val value: String) : DisplayData
}
