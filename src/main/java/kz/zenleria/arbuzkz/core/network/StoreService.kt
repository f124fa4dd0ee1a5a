/*
 * Declares Retrofit calls for the city list, the store list, store selection and the hybrid
 * polygon check.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.common.data.ApiCity
import kz.zenleria.arbuzkz.home.data.entity.ApiHybridPolygon
import kz.zenleria.arbuzkz.store.data.entity.ApiStore
import kz.zenleria.arbuzkz.store.domain.entity.StoreRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface StoreService {

    @GET("v1/cities/")
    suspend fun getCityList(): ApiData<List<ApiCity>>

    @GET("v1/shop/store")
    suspend fun getStores(): ApiData<List<ApiStore>>

    /**
     * Uses the same path as getStores but with POST, and answers with a store list in the same
     * shape as the GET.
     */
    @POST("v1/shop/store")
    suspend fun selectStore(@Body request: StoreRequest): ApiData<List<ApiStore>>

    @GET("v1/shop/check-hybrid-polygon")
    suspend fun checkHybridPolygon(): ApiHybridPolygon
}
