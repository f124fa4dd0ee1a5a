package kz.zenleria.arbuzkz.checkout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so an option list can pass through a Bundle or saved state.
 */
@Parcelize
data class DropOffOption(
    val value: Int,
    val label: String,
    val isSelected: Boolean
) : Parcelable {

    companion object {

        /** Option with no value, no label and not selected. */
        val empty = DropOffOption(
            value = 0,
            label = "",
            isSelected = false
        )
    }
}
