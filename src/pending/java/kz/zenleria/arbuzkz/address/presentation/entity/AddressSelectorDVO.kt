/*
 * Holds the address selector's state: the nearest delivery period, express data, the user's
 * addresses and friend-delivery details.
 */
package kz.zenleria.arbuzkz.address.presentation.entity

import kz.zenleria.arbuzkz.address.domain.entity.Address
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.store.domain.entity.Store

data class AddressSelectorDVO(
    val nearestDeliveryPeriod: Store.Delivery,
    val express: Express,
    val addressList: List<Address>,
    val isUserFriend: Boolean,
    val userFriendsDelivery: Store.Delivery?,
    val isAddressesLoading: Boolean
) {
    companion object {
        /**
         * The starting state: an empty address list, no friend delivery (null), and both flags
         * false.
         */
        val empty = AddressSelectorDVO(
            Store.Delivery.empty,
            Express.empty,
            emptyList(),
            false,
            null,
            false
        )
    }
}
