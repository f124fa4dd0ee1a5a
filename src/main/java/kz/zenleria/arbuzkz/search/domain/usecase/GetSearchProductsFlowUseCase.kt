/*
 * Builds ProductFetchParams from a QueryValue and asks SearchRepository for a product flow through
 * the method inherited from ProductPagedListRepository.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository
import kz.zenleria.arbuzkz.search.presentation.QueryValue

class GetSearchProductsFlowUseCase(
    private val searchRepository: SearchRepository
) {
    /**
     * Batch size is fixed at 10 here, so callers cannot change it.
     */
    operator fun invoke(query: QueryValue) =
        searchRepository.getProductsFlow(
            ProductFetchParams.Builder()
                .setSearchQuery(query)
                .setBatchSize(10)
                .build()

        )

}
