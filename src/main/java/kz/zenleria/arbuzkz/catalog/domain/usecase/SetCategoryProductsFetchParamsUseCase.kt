/*
 * Builds new product fetch parameters for a category and assigns them to the category repository,
 * replacing the previous ones.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams

class SetCategoryProductsFetchParamsUseCase(
    private val categoryRepository: CategoryRepository
) {
    /**
     * batchSize defaults to 20, and null filters pass through as null.
     */
    operator fun invoke(
        categoryId: String,
        batchSize: Int = 20,
        sortType: SortType?,
        filters: List<Filter>?,
        categoryType: CategoryType
    ) {
        // Null, NoSort or any other type that is not SortBy leaves both the slug name and the slug
        // value null.
        val sortBy = if (sortType is SortType.SortBy) sortType else null
        categoryRepository.fetchParams = (
            ProductFetchParams.Builder()
                .setBatchSize(batchSize)
                .setCategoryId(categoryId)
                .setSlugName(sortBy?.slug?.value)
                .setSlugValue(sortBy?.value)
                .setFilters(filters)
                .setPage(1)
                .setCategoryType(categoryType)
                .build()
        )
    }
}
