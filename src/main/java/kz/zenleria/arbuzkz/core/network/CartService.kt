/*
 * Retrofit endpoints for the shopping cart. Most calls return ApiData<ApiCart>, the whole cart
 * after the change. Several send where[available][e], which defaults to 0.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.melvono.core.data.api.ApiListData
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.basket.data.entity.ApiSourceRequest
import kz.zenleria.arbuzkz.basket.data.entity.BasketQuantityItemModel
import kz.zenleria.arbuzkz.core.network.model.request.BundleToBasket
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CartService {

    /**
     * encoded = true keeps the brackets in the key literal. With the default, the query is
     * where[available][e]=0.
     */
    @GET("v1/cart/products")
    suspend fun getCart(
        @Query(value = "where[available][e]", encoded = true) available: Int = 0
    ): ApiData<ApiCart>

    @GET("v1/cart/quantity")
    suspend fun getCartQuantities(): ApiListData<BasketQuantityItemModel>

    @DELETE("v1/cart/products")
    suspend fun clear(
    ): ApiData<ApiCart>

    /**
     * The Content-Type header is fixed to JSON for this body. This overload puts a BundleToBasket
     * to cart/products and returns the full cart.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/cart/products")
    suspend fun add(
        @Body bundle: BundleToBasket,
        @Query(value = "where[available][e]", encoded = true) available: Int = 0
    ): ApiData<ApiCart>

    /**
     * Same name, told apart by body type: a ProductToBasket goes to cart/add. It returns only a
     * BasketQuantityItemModel, not the cart.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/cart/add")
    suspend fun add(
        @Body products: ProductToBasket,
        @Query(value = "where[available][e]", encoded = true) available: Int = 0
    ): BasketQuantityItemModel

    /**
     * The product id is a path segment, and the same available filter is applied to the returned
     * cart.
     */
    @DELETE("v1/cart/products/{productId}")
    suspend fun remove(
        @Path(value = "productId") productId: String,
        @Query(value = "where[available][e]", encoded = true) available: Int = 0
    ): ApiData<ApiCart>

    /**
     * Posts an ApiSourceRequest with no availability filter and returns the updated cart.
     */
    @POST("v1/cart/update-quantities")
    suspend fun updateQuantity(
        @Body source: ApiSourceRequest
    ): ApiData<ApiCart>

    @GET("v1/cart/last-ordered")
    suspend fun lastCart(): ApiData<ApiCart>

}
