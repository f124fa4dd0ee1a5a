/*
 * Passes the article id unchanged to the repository and returns its Result as is; invoke lets
 * callers call the instance like a function.
 */
package kz.zenleria.arbuzkz.profile.articles.domain.usecase

import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.articles.domain.repository.ArticlesRepository

class GetArticleDetailsUseCase(private val repository: ArticlesRepository) {
    suspend operator fun invoke(articleId: String): Result<Article> {
        return repository.getArticleDetails(articleId)
    }
}
