/*
 * Declares the contract for a user's saved addresses and for the address bound to the current
 * session: listing, fetching, creating, editing and deleting saved ones, and reading, saving,
 * clearing and deleting the session one. The suspending calls report their outcome through Result.
 * clearSessionAddress, clearAddresses and the session flow getter do not suspend.
 */
package kz.zenleria.arbuzkz.address.domain.repository

import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.core.network.model.ApiResult
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.session.domain.entity.TokenInfo
import kotlinx.coroutines.flow.StateFlow

interface AddressRepository {

    /**
     * Holds a null value when no session address is cached.
     */
    fun getSessionAddressFlow(): StateFlow<SessionAddress?>

    /**
     * Carries a fixed message for a session that has neither an address nor a geopoint; the
     * contract does not say which calls raise it.
     */
    class NoSessionAddressException : RuntimeException(
        "No address or geopoint to current session"
    )

    suspend fun getAddresses(cityId: String? = null): Result<List<Address>>

    suspend fun getAddress(addressId: String): Result<Address>

    suspend fun saveAddress(request: AddressRequest): Result<Address>

    suspend fun editAddress(
        addressId: String,
        request: AddressRequest,
    ): Result<Address>

    suspend fun deleteAddress(addressId: String): Result<ApiResult>

    suspend fun getSessionAddress(): Result<SessionAddress>

    /** What the server keeps for the current token: session address, express state and store. */
    suspend fun getTokenInfo(): Result<TokenInfo>

    suspend fun saveSessionAddress(
        request: AddressRequest
    ): Result<SessionAddress>

    /**
     * Unlike deleteSessionAddress, this does not suspend and yields Unit rather than a
     * SessionAddress.
     */
    fun clearSessionAddress(): Result<Unit>

    suspend fun deleteSessionAddress(): Result<SessionAddress>

    fun clearAddresses()

}
