/*
 * Holds the whole state of the address edit screen as one immutable value, with two factories that
 * seed it either for a new address or from an existing Address. The new-address factory falls back
 * to Almaty's default store and map center, while the other copies the saved fields. An extension
 * on AddressFields.Companion turns the form back into AddressFields, taking street, location, city
 * id, apartment, entrance, floor and comment, and leaving out name, store id and every flag.
 */
package kz.zenleria.arbuzkz.address.presentation.model

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

/**
 * The three isAddress flags and needToMoveMap have no defaults, so every construction must pass
 * them; isMapMoving and isNameSetManually default to false.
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
    val needToMoveMap: Boolean,
    val isMapMoving: Boolean = false,
    val isNameSetManually: Boolean = false,
) {

    /**
     * Every part defaults, so AddressDetails() gives a blank set of details for a new form.
     */
    data class AddressDetails(
        val apartment: String = "",
        val entrance: String = "",
        val floor: String = ""
    )

    companion object {

        /**
         * Starts a new address with an empty id and no available cities, using Almaty for the
         * selected city, its default store and its geocenter as the map location.
         */
        fun create(
            args: AddressEditFlowFragment.Args
        ): AddressEditDVO {
            return AddressEditDVO(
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
                needToMoveMap = false,
            )
        }

        /**
         * Nullable text fields of the Address go through orEmpty, so the form never holds null.
         * availableCities still starts empty, and needToMoveMap is false even though the location
         * comes from the saved geopoint.
         */
        fun create(
            address: Address,
            args: AddressEditFlowFragment.Args
        ): AddressEditDVO {
            return AddressEditDVO(
                args = args,
                addressId = address.id,
                storeId = address.storeId,
                location = address.geopoint,
                street = address.street.orEmpty(),
                name = address.name.orEmpty(),
                selectedCity = address.city,
                availableCities = emptyList(),
                addressDetails = AddressDetails(
                    apartment = address.apartment.orEmpty(),
                    entrance = address.entrance.orEmpty(),
                    floor = address.floor.orEmpty()
                ),
                comment = address.comment.orEmpty(),
                isAddressLoading = false,
                isAddressDeleting = false,
                isAddressSaving = false,
                needToMoveMap = false,
            )
        }
    }
}

/**
 * The edit form as AddressFields (kept beside the form so the domain model does not reach the screen).
 */
fun AddressFields.Companion.create(address: AddressEditDVO): AddressFields =
    AddressFields(
        address.street,
        address.location,
        address.selectedCity.id,
        address.addressDetails.apartment,
        address.addressDetails.entrance,
        address.addressDetails.floor,
        address.comment
    )
