/*
 * Holds the inputs that the AddressLogger methods read; only source is required, and each method
 * reads its own subset.
 */
package kz.zenleria.arbuzkz.address.presentation.utils

import kz.zenleria.arbuzkz.analytics.AddressSource

internal data class AddressLogsParams(
    val source: AddressSource,
    val addressMode: AddressMode = AddressMode.Add.Basic,
    val isAuthorized: Boolean = false,
    val isAllowGeo: Boolean = false,
    val city: String = "",
    val numberAddressesAvailable: Int = 0
)
