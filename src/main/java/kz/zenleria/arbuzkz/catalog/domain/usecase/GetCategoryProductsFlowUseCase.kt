/*
 * Builds fetch parameters for a category's product stream from the id, the batch size and the
 * repository's selected filters and sort, then returns the repository's flow.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams

class GetCategoryProductsFlowUseCase(
    private val categoryRepository: CategoryRepository
) {
    /**
     * Filters and sort are read once per call, so a changed selection needs a new invoke.
     */
    operator fun invoke(categoryId: String, batchSize: Int = 20) =
        categoryRepository.getProductsFlow(
            ProductFetchParams.Builder()
                .setCategoryId(categoryId)
                .setBatchSize(batchSize)
                .apply {
                    val selectedSortType = categoryRepository.selectedSortType
                    setFilters(categoryRepository.selectedFilters)
                    // Only SortBy sets slug name and value; other sort types leave them unset.
                    when (selectedSortType) {
                        is SortType.SortBy -> {
                            setSlugName(selectedSortType.slug.value)
                            setSlugValue(selectedSortType.value)
                        }
                        else -> {}
                    }
                }
                .build()
        )
}
