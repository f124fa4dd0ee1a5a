/*
 * Backs the address operations with a remote address service and a session service, and keeps two
 * caches. Address lists go into the injected list storage, which is set to loading before each
 * fetch and then receives either the list or the error. The current session address lives in an
 * in-memory state flow that the successful session calls overwrite, and observers read it through
 * getSessionAddressFlow. clearSessionAddress resets the flow to null, which makes the next
 * getSessionAddress fetch again.
 */
package kz.zenleria.arbuzkz.address.data.repository

import kz.zenleria.arbuzkz.session.domain.entity.TokenInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kz.zenleria.arbuzkz.address.data.mapper.AddressListMapper
import kz.zenleria.arbuzkz.address.data.mapper.AddressMapper
import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.core.network.AddressService
import kz.zenleria.arbuzkz.core.network.SessionService
import kz.zenleria.arbuzkz.core.network.model.ApiResult
import kz.zenleria.arbuzkz.core.storage.AddressListStorage
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import unnamed.ApiCallHandler

internal class AddressAPIRepository(
    private val addressesStorage: AddressListStorage,
    private val service: AddressService,
    private val sessionService: SessionService)
: AddressRepository, ApiCallHandler {
    
    /**
     * Starts as null, and null is what makes getSessionAddress go to the network.
     */
    private val sessionAddressFlow: MutableStateFlow<SessionAddress?> = MutableStateFlow<SessionAddress?>(null)
    
    override fun getSessionAddressFlow(): StateFlow<SessionAddress?> = sessionAddressFlow
    
    /**
     * Affects only the list storage; the cached session address stays in place.
     */
    override fun clearAddresses() {
        addressesStorage.clear()
    }
    
    override fun clearSessionAddress(): Result<Unit> {
        sessionAddressFlow.value = null
        return Result.success(Unit)
    }
    
    override suspend fun deleteAddress(addressId: String): Result<ApiResult> {
        return apiCall {
        service.deleteAddress(addressId) }
    }
    
    override suspend fun deleteSessionAddress(): Result<SessionAddress> {
        
        val result = apiCall {
        service.deleteSessionAddress().data.map() }
        
        // cache the returned address; a failure while caching turns into a failed result
        return result.mapCatching {
        sessionAddressFlow.value = it
        it
    }
    }
    
    override suspend fun editAddress(addressId: String, request: AddressRequest): Result<Address> {
        return mappedApiCall(AddressMapper) {
        service.editAddress(addressId, request).data
    }
    }
    
    override suspend fun getAddress(addressId: String): Result<Address> {
        return mappedApiCall(AddressMapper) {
        service.getAddress(addressId).data
    }
    }
    
    /**
     * The storage leaves its loading state once the call returns a result, with the list on
     * success or the throwable on failure.
     */
    override suspend fun getAddresses(cityId: String?): Result<List<Address>> {
        addressesStorage.setLoading()
        
        val result = mappedApiCall(AddressListMapper) {
        service.getAddresses(cityId).data
    }
        
        return result.onSuccess {
        addressesStorage.setData(it)
    }.onFailure {
        addressesStorage.setError(it)
    }
    }
    
    override suspend fun getSessionAddress(): Result<SessionAddress> {
        // A cached value is returned without any request, so it stays in use until
        // clearSessionAddress or another session call replaces it.
        sessionAddressFlow.value?.let { sessionAddress ->
        return Result.success(sessionAddress)
        }
        
        // On a cache miss the address is built from the token info and not from the address
        // service.
        return apiCall {
        sessionService.getTokenInfo().data.mapToSessionAddress() }.mapCatching {
        sessionAddressFlow.value = it
        it
    }
    }
    
    /**
     * Uses the same token endpoint as getSessionAddress but leaves the cached session address
     * untouched.
     */
    override suspend fun getTokenInfo(): Result<TokenInfo> = apiCall { sessionService.getTokenInfo().data.map() }

    override suspend fun saveAddress(request: AddressRequest): Result<Address> {
        return mappedApiCall(AddressMapper) {
        service.saveAddress(request).data
    }
    }
    
    override suspend fun saveSessionAddress(request: AddressRequest): Result<SessionAddress> {
        
        val result = apiCall {
        service.saveSessionAddress(request).data.map() }
        
        // onSuccess returns the original result, so the flow is written only when the save
        // succeeded.
        return result.onSuccess {
        sessionAddressFlow.value = it
    }
    }
    
}
