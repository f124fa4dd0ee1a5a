/*
 * Builds fetch parameters from the query, filters and sort type, and assigns them to the search
 * repository in one step. Unlike the sort-only use case, this call does not suspend.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository
import kz.zenleria.arbuzkz.search.presentation.QueryValue

class SetSearchParamsUseCase(
    private val searchRepository: SearchRepository
) {

    operator fun invoke(
        query: QueryValue,
        filters: List<Filter>,
        sortType: SortType,
    ) {
        // Any sort type other than SortBy leaves both the slug name and the slug value null.
        val (slugName, slugValue) = when (sortType) {
            is SortType.SortBy -> sortType.slug to sortType.value
            else -> null to null
        }
        // Each call assigns a new parameter object built from all of its inputs.
        searchRepository.fetchParams = (
            ProductFetchParams.Builder()
                .setSlugName(slugName?.value)
                .setSlugValue(slugValue)
                .setSearchQuery(query)
                .setBatchSize(SEARCH_BATCH_SIZE)
                .setFilters(filters)
                .build()
        )
    }

    companion object {
        /**
         * Batch size given to the builder on every call.
         */
        private const val SEARCH_BATCH_SIZE = 20
    }
}
