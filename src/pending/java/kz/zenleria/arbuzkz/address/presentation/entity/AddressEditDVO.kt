/*
 * Holds the state of an address edit screen as one immutable value. Two factory functions build
 * it: one gives a blank form set to Almaty's store and map center, the other fills it from an
 * existing Address. Both start with availableCities empty and every flag false.
 */
package kz.zenleria.arbuzkz.address.presentation.entity

import kz.zenleria.arbuzkz.address.domain.entity.Address
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

/**
 * The three flags isAddressLoading, isAddressDeleting and isAddressSaving, plus needToMoveMap,
 * start false in both factories.
 */
data class AddressEditDVO(
    val args: AddressEditFlowFragment.Args,
    val addressId: String,
    val storeId: String,
    val location: GeoLocation,
    val street: String,
    val name: String,
    val selectedCity: City,
    val availableCities: List<City>,
    val addressDetails: AddressDetails,
    val comment: String,
    val isAddressLoading: Boolean,
    val isAddressDeleting: Boolean,
    val isAddressSaving: Boolean,
    val needToMoveMap : Boolean
) {
    /**
     * Empty strings, not nulls, mark unset details, so a blank form and a stored address with
     * missing parts look the same.
     */
    data class AddressDetails(
        val apartment: String = "",
        val entrance: String = "",
        val floor: String = ""
    )

    companion object {
        /**
         * Builds the state for a new address: addressId is empty, and the city, store and location
         * all come from City.ALMATY_CITY, so they match each other.
         */
        fun create(args: AddressEditFlowFragment.Args): AddressEditDVO =
            AddressEditDVO(
                args = args,
                addressId = "",
                storeId = City.ALMATY_CITY.defaultStoreId,
                location = City.ALMATY_CITY.geocenter,
                street = "",
                name = "",
                selectedCity = City.ALMATY_CITY,
                availableCities = emptyList(),
                addressDetails = AddressDetails(),
                comment = "",
                isAddressLoading = false,
                isAddressDeleting = false,
                isAddressSaving = false,
                needToMoveMap = false
            )

        /**
         * Copies the address field by field; each nullable text field (street, name, apartment,
         * entrance, floor, comment) becomes "" when null, so a null floor gives
         * AddressDetails.floor == "".
         */
        fun create(address: Address, args: AddressEditFlowFragment.Args): AddressEditDVO =
            AddressEditDVO(
                args = args,
                addressId = address.id,
                storeId = address.storeId,
                location = address.geopoint,
                street = address.street ?: "",
                name = address.name ?: "",
                selectedCity = address.city,
                availableCities = emptyList(),
                addressDetails = AddressDetails(
                    apartment = address.apartment ?: "",
                    entrance = address.entrance ?: "",
                    floor = address.floor ?: ""
                ),
                comment = address.comment ?: "",
                isAddressLoading = false,
                isAddressDeleting = false,
                isAddressSaving = false,
                needToMoveMap = false
            )
    }
}
