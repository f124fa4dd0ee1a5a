/*
 * Click action that writes its city into the shared pending-choice state, like a row tap.
 */
package kz.zenleria.arbuzkz.store.presentation

import androidx.compose.runtime.MutableState

internal class StorePickerSheetComposeScreenContentClosure1x4x1x1x1(
    private val cityUi: CityUi,
    private val selectedCity: MutableState<CityUi?>
) : () -> Unit {
    override fun invoke() {
        selectedCity.value = cityUi
    }
}
