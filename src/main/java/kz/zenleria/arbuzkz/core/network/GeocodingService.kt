package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.address.data.model.response.ApiGeoAddress

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The shop's geocoder: the address under a map point, and addresses matching typed text.
 */
interface GeocodingService {

    /**
     * [query] is the point as "lng,lat" (see GeocodeByLocationUseCase).
     */
    @GET("v1/geocoding/location")
    suspend fun getAddressByLocation(
        @Query("query") query: String,
        @Query("storeId") storeId: String,
    ): ApiData<List<ApiGeoAddress>>

    @GET("v1/geocoding/search")
    suspend fun getAddressByName(
        @Query("query") query: String,
        @Query("storeId") storeId: String,
    ): ApiData<List<ApiGeoAddress>>
}
