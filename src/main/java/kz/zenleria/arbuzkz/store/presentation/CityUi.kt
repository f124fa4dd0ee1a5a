/*
 * A UI model for the city list that pairs each City with whether it is selected.
 */
package kz.zenleria.arbuzkz.store.presentation

import kz.zenleria.arbuzkz.common.domain.City

data class CityUi (
    val city: City,
    val isSelected: Boolean
)
