/*
 * Retrofit endpoints for publication collections by id, each sending include=products by default.
 * One call fetches the collection whole; the other adds page and limit queries.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.collection.data.entity.ApiCollection

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionService {

    @GET("v1/publication/item/{collection_id}")
    suspend fun getCollection(
        @Path("collection_id") collectionId: String,
        @Query("include") include: String = "products",
    ): ApiData<ApiCollection>

    /**
     * Same path as getCollection, with page and limit added for paging through products.
     */
    @GET("v1/publication/item/{collection_id}")
    suspend fun getCollectionProducts(
        @Path("collection_id") collectionId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("include") include: String = "products"
    ): ApiData<ApiCollection>

}
