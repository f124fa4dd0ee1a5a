/*
 * Declares Retrofit endpoints for product search, previous-phrase recommendations and category
 * search, each filtering by name. Because the name query is marked encoded, callers must pass it
 * already URL-encoded.
 */
package kz.zenleria.arbuzkz.search.data

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.core.network.model.ApiRecommendation
import kz.zenleria.arbuzkz.core.network.model.ApiSearchProduct
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

internal interface SearchService {

    /**
     * Retrofit leaves out a null categoryId, so the search is then not limited to one catalog.
     */
    @GET("v1/shop/search/products")
    suspend fun searchProducts(
        @Query(value = "where[name][c]", encoded = true) name: String,
        @Query(value = "page") page: Int,
        @Query(value = "limit") limit: Int,
        @Query(value = "in[catalog][]") categoryId: String? = null
    ): ApiSearchProduct

    /**
     * Recommendations and categories default to the first page with four items.
     */
    @GET("v1/shop/search/prev-phrases")
    suspend fun searchRecommendations(
        @Query(value = "where[name][c]", encoded = true) name: String,
        @Query(value = "page") page: Int = 1,
        @Query(value = "limit") limit: Int = 4
    ): ApiData<List<ApiRecommendation>>

    @GET("v1/shop/search/catalogs")
    suspend fun searchCategories(
        @Query(value = "where[name][c]", encoded = true) name: String,
        @Query(value = "page") page: Int = 1,
        @Query(value = "limit") limit: Int = 4
    ): ApiCatalogTree

    /**
     * Fetches products from a full URL given by the caller instead of building query parameters.
     */
    @GET
    suspend fun searchProducts(
        @Url url: String,
    ): ApiSearchProduct
}
