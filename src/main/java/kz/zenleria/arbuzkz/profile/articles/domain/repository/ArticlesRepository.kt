/*
 * Declares the suspending source of the article list and of a single article, each wrapped in
 * Result.
 */
package kz.zenleria.arbuzkz.profile.articles.domain.repository

import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article

interface ArticlesRepository {
    suspend fun getArticles(): Result<List<Article>>
    suspend fun getArticleDetails(articleId: String): Result<Article>
}
