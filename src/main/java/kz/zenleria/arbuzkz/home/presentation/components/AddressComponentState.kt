/*
 * States the home address line renders; HomeHeader shows the address name for Address and an
 * add-address prompt for NoAddressPlaceHolder.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.store.domain.entity.Store

/** What the home address line shows: a prompt to add an address, or the session address with its store. */
sealed class AddressComponentState {
    data object NoAddressPlaceHolder : AddressComponentState()

    data class Address(val address: AddressDVO, val store: Store?) : AddressComponentState()
}
