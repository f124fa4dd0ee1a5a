/*
 * Fetches the article list by delegating straight to the repository, with no filtering or mapping,
 * and is callable as a function.
 */
package kz.zenleria.arbuzkz.profile.articles.domain.usecase

import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.articles.domain.repository.ArticlesRepository

class GetArticlesUseCase(private val repository: ArticlesRepository) {
    suspend operator fun invoke(): Result<List<Article>> {
        return repository.getArticles()
    }
}
