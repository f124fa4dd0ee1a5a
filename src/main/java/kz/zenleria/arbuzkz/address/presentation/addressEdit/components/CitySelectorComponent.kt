/*
 * Draws the city header of the address sheet: a clickable row with a drop-down menu anchored in
 * the same box. Only the expanded flag is kept here, in remembered state. A tap opens the menu,
 * and dismissing it closes it. Picking an entry closes the menu before passing the city up. The
 * selected city is not stored, so the name shown changes only when the caller passes a new
 * selectedCity.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.common.domain.City
import unnamed.AppTypography

/**
 * The address sheet's city header: the selected city's name with a drop-down mark; a tap lists
 * [cities] and a pick is passed to [onCitySelected].
 */
@Composable
internal fun CitySelectorComponent(
    cities: List<City>,
    selectedCity: City,
    onCitySelected: (City) -> Unit,
) {
    // Local to this composition, so the menu starts closed each time the component enters the
    // screen.
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier = Modifier.clickable { expanded = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = selectedCity.name, style = AppTypography.titleMedium)
            Icon(
                painter = painterResource(R.drawable.icons_system_dropdown),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // With an empty cities list, the menu still opens but has no entries to pick.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            cities.forEach { city ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onCitySelected(city)
                }) {
                    Text(text = city.name)
                }
            }
        }
    }
}
