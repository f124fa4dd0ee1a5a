/*
 * Renders one city row of the picker list. It takes the city at the given index and compares it
 * with the selection derived from the shared selectedCity state. It then animates the row
 * background between a selected and an unselected color. The text is the city name, drawn at 22 sp
 * when selected and 20 sp otherwise. Tapping the row runs a handler built from the city and the
 * shared state.
 */
package kz.zenleria.arbuzkz.store.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable

import unnamed.Alignment
import unnamed.Box
import unnamed.Color
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.RoundedCornerShape
import unnamed.Text
import unnamed.TextStyleFactory
import unnamed.animateColorAsState
import unnamed.dp
import unnamed.remember
import unnamed.rememberInteractionSource
import unnamed.sp
import unnamed.typography

class StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x4(
    internal val items: List<CityUi>,
    internal val selectedCity: MutableState,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val city = items[index]
        // This comparison runs again on every recomposition, so a change to selectedCity
        // re-highlights the rows without any extra wiring.
        val selected = city == StorePickerSheet.selectedCityUi(selectedCity)
        val background = animateColorAsState(
            targetValue = if (selected) Color(0xFFEEFAEF) else Color(0xFFFFFFFF),
            label = "background",
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 3.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = city.city.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(StorePickerSheet.pickerBackground(background), RoundedCornerShape(6))
                    .selectable(
                        selected = selected,
                        interactionSource = rememberInteractionSource(),
                        indication = null,
                        onClick = remember(city) {
                            // The handler is remembered with city as its key, so the same instance
                            // survives recomposition and a new one is built only when this row's
                            // city changes.
                            StorePickerSheetComposeScreenContentClosure1x4x1x1x1(city, selectedCity)
                        },
                    ),
                fontSize = (if (selected) 22 else 20).sp,
                textAlign = TextStyleFactory.Center,
                style = typography().body,
            )
        }
    }

}
