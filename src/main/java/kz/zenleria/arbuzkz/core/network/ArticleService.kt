/*
 * Retrofit article endpoints: one fetches the full article list, the other fetches a single
 * article by the id placed in the path.
 */
package kz.zenleria.arbuzkz.core.network

import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.profile.articles.data.entity.ApiArticle

import retrofit2.http.GET
import retrofit2.http.Path

internal interface ArticleService {

    @GET("v1/article/list")
    suspend fun getList(): ApiData<List<ApiArticle>>

    @GET("v1/article/item/{id}")
    suspend fun item(@Path("id") id: String): ApiData<ApiArticle>

}
