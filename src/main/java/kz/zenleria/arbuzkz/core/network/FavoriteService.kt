package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.favorites.data.entity.FavoriteProductsRequest
import kz.zenleria.arbuzkz.product.data.ApiProduct

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The signed-in user's favourite products on the server.
 */
interface FavoriteService {

    /**
     * One page of favourite products: [offset] products are skipped, at most [limit] come back.
     */
    @GET("v1/user/favorites/products")
    suspend fun getProduct(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): ApiData<List<ApiProduct>>

    @GET("v1/user/favorites/ids")
    suspend fun getRemoteFavoriteItemIds(): ApiData<List<String>>

    /**
     * Adds or deletes products in one call: each product id maps to "add" or "delete".
     */
    @POST("v1/user/favorites")
    suspend fun syncFavoriteProducts(
        @Body request: FavoriteProductsRequest,
    )
}
