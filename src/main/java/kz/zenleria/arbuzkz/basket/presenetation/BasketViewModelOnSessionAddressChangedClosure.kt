/*
 * Converts the session address into an AddressDVO and stores it in the view model's address state;
 * a null session address, or one whose address is null, sets that state to null.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress

class BasketViewModelOnSessionAddressChangedClosure(
    private val sessionAddress: SessionAddress?,
    private val model: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // an address without a real geopoint is treated as missing
        model._addressDvo.value = sessionAddress?.address
            ?.let { AddressDVO.create(it) }
            ?.takeIf { it.geopoint != GeoLocation(0.0, 0.0) }
    }
}
