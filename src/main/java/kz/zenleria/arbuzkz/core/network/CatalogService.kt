/*
 * Retrofit endpoints for the catalog tree, categories, discount categories and select categories.
 * Products come either from a category id with paging and filters, or from a caller-built URL via
 * the @Url overloads. Most calls return ApiData wrappers, but the tree comes back unwrapped.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCategoryProducts
import kz.zenleria.arbuzkz.catalog.data.entity.ApiDiscountCategoryProducts

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CatalogService {

    @GET("v1/shop/catalog-tree")
    suspend fun getCatalogTree(): ApiCatalogTree

    @GET("v1/shop/catalog/{category_id}")
    suspend fun getCategory(
        @Path("category_id") categoryId: String
    ): ApiData<ApiCategoryProducts>

    /**
     * Hits the same path as getCategory but adds paging and filters. For example, page 2 and limit
     * 20 send page=2, limit=20 and where[available][e]=0, plus each entry of params. The default
     * empty map adds nothing.
     */
    @GET("v1/shop/catalog/{category_id}")
    suspend fun getCategoryProducts(
        @Path("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query(value = "where[available][e]", encoded = true) available: Int = 0,
        @QueryMap params: Map<String, String> = mapOf()
    ): ApiData<ApiCategoryProducts>

    @GET("v1/shop/discounts/{category_id}")
    suspend fun getDiscountCategoryById(@Path("category_id") categoryId: String): ApiData<ApiDiscountCategoryProducts>

    @GET
    suspend fun getCategoryProducts(@Url catalog: String): ApiData<ApiCategoryProducts>

    @GET
    suspend fun getDiscountCategory(@Url catalog: String): ApiData<ApiDiscountCategoryProducts>

    /**
     * Returns only the select root category, nested in ApiCatalogTree.
     */
    @GET("v1/shop/zenleria-select-category")
    suspend fun getArbuzsSelect(): ApiData<ApiCatalogTree.ZenleriaSelectRootCategory>

    @GET("v1/shop/zenleria-select/{category_id}")
    suspend fun getArbuzsSelectCategory(
        @Path("category_id") categoryId: String,
    ): ApiData<ApiDiscountCategoryProducts>

}
