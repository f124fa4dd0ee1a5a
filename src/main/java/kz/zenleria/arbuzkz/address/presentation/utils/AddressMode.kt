/*
 * Tells the address screen whether it is adding or editing. Add has Basic and Detailed objects,
 * Edit carries the Address being changed, and every variant is Parcelable through @Parcelize.
 */
package kz.zenleria.arbuzkz.address.presentation.utils

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.address.domain.model.Address

/**
 * The mode of interaction with the address
 */
sealed interface AddressMode : Parcelable {
    sealed class Add : AddressMode {
        @Parcelize
        data object Basic : Add()

        @Parcelize
        data object Detailed : Add()
    }

    @Parcelize
    data class Edit(val address: Address) : AddressMode
}
