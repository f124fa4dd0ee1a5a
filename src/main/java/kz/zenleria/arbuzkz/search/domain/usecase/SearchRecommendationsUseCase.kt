/*
 * Builds search suggestions for a query: short queries return stored history, and longer ones
 * combine remote phrase recommendations with matching categories. The two repository calls run one
 * after the other, and a failure in either ends as a failed Result.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.core.storage.SearchHistoryStorage
import kz.zenleria.arbuzkz.search.domain.entity.Suggestion
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class SearchRecommendationsUseCase(
    private val repository: SearchRepository,
    private val storage: SearchHistoryStorage
) {

    suspend operator fun invoke(query: String): Result<List<Suggestion>> {
        // Queries of zero to two characters skip the repository, so "ab" yields only history
        // entries.
        if (query.length < 3) {
            return Result.success(storage.getHistory().map { Suggestion.SearchHistory(it) })
        }
        return repository.searchRecommendations(query)
            .map { recommendations ->
                recommendations.map { Suggestion.Text(it.phrase, it.provider) }
            }.mapCatching { suggestions ->
                val categoriesTree =
                    repository.searchCategoriesWithProvider(query).getOrThrow()
                // Categories are placed before phrases, and entries with empty text are then
                // removed.
                categoriesTree.categories
                    .map { Suggestion.Category(it, categoriesTree.provider) } + suggestions
            }.map { suggestions ->
                suggestions.filter { it.text.isNotEmpty() }
            }
    }

}
