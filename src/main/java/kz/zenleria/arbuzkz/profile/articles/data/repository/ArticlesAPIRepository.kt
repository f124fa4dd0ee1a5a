/*
 * Fetches articles through ArticleService, wrapping each call in apiCall. On success, it converts
 * each data element to a domain Article with its map function. Result.map passes a failure through
 * unchanged.
 */
package kz.zenleria.arbuzkz.profile.articles.data.repository

import kz.zenleria.arbuzkz.core.network.ArticleService
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.articles.domain.repository.ArticlesRepository
import unnamed.ApiCallHandler

internal class ArticlesAPIRepository(private val service: ArticleService) : ArticlesRepository, ApiCallHandler {

    /**
     * An empty data list yields a successful empty list.
     */
    override suspend fun getArticles(): Result<List<Article>> = apiCall { service.getList() }
        .map { response -> response.data.map { it.map() } }

    override suspend fun getArticleDetails(articleId: String): Result<Article> = apiCall { service.item(articleId) }
        .map { it.data.map() }
}
