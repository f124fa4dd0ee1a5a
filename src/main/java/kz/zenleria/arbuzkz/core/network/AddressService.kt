/*
 * Retrofit endpoints for the user's saved addresses and for the address held on the auth session.
 * Saved addresses can be listed, optionally by city, fetched, created, edited and deleted by id.
 * Session addresses can only be posted or cleared. Each call suspends and returns the parsed
 * wrapper.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import kz.zenleria.arbuzkz.core.network.model.ApiResult
import kz.zenleria.arbuzkz.session.data.entity.ApiSessionAddress

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AddressService {

    /**
     * encoded = true sends the bracketed key as written, without percent-encoding. When cityId is
     * null, Retrofit drops the query, so every address is requested.
     */
    @GET("v1/user/address")
    suspend fun getAddresses(
        @Query(value = "where[cityId][e]", encoded = true) cityId: String? = null,
    ): ApiData<List<ApiAddress>>

    @GET("v1/user/address/{address_id}")
    suspend fun getAddress(
        @Path(value = "address_id") addressId: String,
    ): ApiData<ApiAddress>

    @POST("v1/user/address")
    suspend fun saveAddress(@Body request: AddressRequest): ApiData<ApiAddress>

    @PUT("v1/user/address/{address_id}")
    suspend fun editAddress(
        @Path(value = "address_id") addressId: String,
        @Body request: AddressRequest,
    ): ApiData<ApiAddress>

    /**
     * Returns ApiResult rather than ApiData, so no address body is expected back.
     */
    @DELETE("v1/user/address/{address_id}")
    suspend fun deleteAddress(@Path(value = "address_id") addressId: String,): ApiResult


    /**
     * Takes the same AddressRequest as saveAddress but posts to the auth meta path. The reply is
     * parsed as ApiSessionAddress.
     */
    @POST("v1/auth/meta/address")
    suspend fun saveSessionAddress(@Body request: AddressRequest): ApiData<ApiSessionAddress>

    @DELETE("v1/auth/meta/address")
    suspend fun deleteSessionAddress(): ApiData<ApiSessionAddress>

}
