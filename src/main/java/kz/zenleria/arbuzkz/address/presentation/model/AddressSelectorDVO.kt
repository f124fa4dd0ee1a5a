/*
 * Holds the address selector screen's state: the nearest delivery period, express info, the saved
 * addresses, friend delivery data and two separate loading flags. A shared empty value gives a
 * neutral starting state.
 */
package kz.zenleria.arbuzkz.address.presentation.model

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.store.domain.entity.Store

data class AddressSelectorDVO(
    val nearestDeliveryPeriod: Store.Delivery,
    val express: Express,
    val addressList: List<Address>,
    val isUserFriend: Boolean,
    val userFriendsDelivery: Store.Delivery?,
    val isAddressesLoading: Boolean,
    val isAddressSelectingLoading: Boolean,
) {

    companion object {
        /**
         * userFriendsDelivery is the only nullable field; it is null here, matching isUserFriend
         * being false.
         */
        val empty = AddressSelectorDVO(
            nearestDeliveryPeriod = Store.Delivery.empty,
            express = Express.empty,
            addressList = emptyList(),
            userFriendsDelivery = null,
            isUserFriend = false,
            isAddressesLoading = false,
            isAddressSelectingLoading = false,
        )
    }
}
