/*
 * Applies a chosen GeoAddress to the address edit state by emitting a copy of the current data.
 * Both name and street take the address name, and isNameSetManually is set to true. The city and
 * its defaultStoreId are both derived from the address location.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress

internal class AddressEditViewModelOnStreetHouseClickClosure1x1x1(
    private val model: AddressEditViewModel,
    private val address: GeoAddress,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            // getCityFromLocation is called twice on the same location, once for selectedCity and
            // once for storeId.
            _uiState.emit(
                getCurrentUiData().copy(
                    name = address.name,
                    street = address.name,
                    location = address.location,
                    isNameSetManually = true,
                    selectedCity = address.location.getCityFromLocation(),
                    storeId = address.location.getCityFromLocation().defaultStoreId,
                )
            )
        }
    }
}
