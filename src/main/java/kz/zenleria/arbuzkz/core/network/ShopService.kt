/*
 * Declares the Retrofit endpoints for the shop catalog: main-page layout and components, product
 * lists and details, publication products, the startup banner, and product reviews. Every method
 * is a suspend call, so callers run it from a coroutine and get back the parsed response or an
 * exception that Retrofit raises on failure. Reviews use separate calls to check whether the user
 * may review, upload photos, and then create or update a review.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.core.network.model.request.ApiProductsRequest
import kz.zenleria.arbuzkz.home.data.entity.ApiComponent
import kz.zenleria.arbuzkz.home.data.entity.ApiComponentShop
import kz.zenleria.arbuzkz.home.data.entity.ApiLayout
import kz.zenleria.arbuzkz.home.data.entity.ApiStartupBanner
import kz.zenleria.arbuzkz.product.data.ApiProduct
import kz.zenleria.arbuzkz.product.data.ApiProductList
import kz.zenleria.arbuzkz.product.data.ApiShelfResponse
import kz.zenleria.arbuzkz.reviews.data.model.ApiCanReview
import kz.zenleria.arbuzkz.reviews.data.model.ApiCanReviewProducts
import kz.zenleria.arbuzkz.reviews.data.model.ApiPhoto
import kz.zenleria.arbuzkz.reviews.data.model.ApiProductForm
import kz.zenleria.arbuzkz.reviews.data.model.ApiProductsForMultiReview
import kz.zenleria.arbuzkz.reviews.data.model.ApiReviews

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopService {

    @GET("v1/shop/index")
    suspend fun getComponentShop(): ApiComponentShop

    @GET("v1/shop/index/without-products")
    suspend fun getComponentsWithoutProducts(): ApiComponentShop

    /**
     * Kotlin default arguments mean a call with no arguments requests page 1 with a limit of 3.
     */
    @GET("v1/app/catalog/main-page")
    suspend fun getComponentShopNew(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 3
    ): ApiLayout.ApiLayoutBody

    /**
     * The request object is serialized into the body by the configured converter, and the JSON
     * content type is sent alongside it.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/shop/product-list")
    suspend fun getProductList(@Body request: ApiProductsRequest): ApiProductList

    @GET("v1/shop/product/{productId}")
    suspend fun getProduct(@Path("productId") productId: String): ApiData<ApiProduct>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. The relative paths around it keep that segment.
     */
    @GET("/api/v1/shop/recommendations")
    suspend fun getRecommendations(): ApiData<List<ApiComponent>>

    @GET("v1/shop/publications-products/{publicationId}")
    suspend fun getPublicationProducts(@Path("publicationId") publicationId: String): ApiData<List<ApiProduct>>

    @GET("v1/app/catalog/shop/publications-products/{publicationId}")
    suspend fun getPublicationShelfProducts(@Path("publicationId") publicationId: String): ApiShelfResponse

    @GET("v1/shop/startup-banner")
    suspend fun getStartupBanner(): ApiData<ApiStartupBanner>

    /**
     * Returns nothing, so a non-successful response reaches the caller only as a thrown exception.
     */
    @DELETE("v1/shop/startup-banner/{id}")
    suspend fun markAsViewedStartupBanner(@Path("id") id: String)

    /**
     * A null lastIndex makes Retrofit leave last_index out of the query.
     */
    @GET("v1/app/catalog/products-for-review")
    suspend fun getProductsForMultiReview(@Query("limit") limit: Int, @Query("last_index") lastIndex: Int?): ApiProductsForMultiReview

    @GET("v1/app/catalog/check-product-review/{product_id}")
    suspend fun checkUserCanReviewProduct(
        @Path("product_id") productId: String
    ): ApiCanReview

    @GET("v1/app/catalog/check-multireview")
    suspend fun checkUserCanReviewProducts(): ApiCanReviewProducts

    @POST("v1/app/catalog/product-reviews/{product_id}")
    suspend fun sendProductReview(
        @Path("product_id") productId: String,
        @Body form: ApiProductForm
    )

    /**
     * Shares its path with sendProductReview but uses GET. A null page or pageSize drops that
     * parameter from the URL.
     */
    @GET("v1/app/catalog/product-reviews/{productId}")
    suspend fun getProductReviews(
        @Path("productId") productId: String,
        @Query("page") page: Int? = null,
        @Query("limit") pageSize: Int? = null
    ): ApiReviews

    /**
     * A MultipartBody.Part carries its own name and headers, so the annotation takes no name.
     */
    @Multipart
    @POST("v1/app/catalog/product-reviews/save-photo")
    suspend fun saveReviewPhoto(
        @Part image: MultipartBody.Part
    ): ApiPhoto

    /**
     * Takes a review id, not a product id, and sends the same form type as sendProductReview.
     */
    @PUT("v1/app/catalog/product-reviews/{review_id}")
    suspend fun updateProductReview(
        @Path("review_id") reviewId: String,
        @Body form: ApiProductForm
    )

    /**
     * Has no body parameter, so Retrofit sends an empty POST body.
     */
    @POST("v1/app/catalog/close-multireview")
    suspend fun closeMultiReviewDialog()
}
