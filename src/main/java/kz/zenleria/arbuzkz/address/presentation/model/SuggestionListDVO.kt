/*
 * Immutable display state for an address suggestion list: the streetHouse text, an optional
 * current address, suggested addresses and separate loading flags.
 */
package kz.zenleria.arbuzkz.address.presentation.model

import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress

data class SuggestionListDVO(
    val streetHouse: String,
    val currentAddress: GeoAddress?,
    val suggestions: List<GeoAddress>,
    val isCurrentLocationLoading: Boolean,
    val isListLoading: Boolean,
) {
    companion object {
        /**
         * Starting state with blank text, no addresses, and nothing loading.
         */
        val empty = SuggestionListDVO("", null, emptyList(), false, false)
    }
}
