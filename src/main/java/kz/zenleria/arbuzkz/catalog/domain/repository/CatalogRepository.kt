/*
 * Declares the catalog data source: an initialization step, lookups of the category tree by level
 * and id, and a path lookup. Every suspend lookup returns a Result instead of throwing, while
 * invalidate is plain and callable outside coroutines.
 */
package kz.zenleria.arbuzkz.catalog.domain.repository

import kz.zenleria.arbuzkz.catalog.domain.entity.Category

interface CatalogRepository {

    suspend fun initializeCatalog()

    suspend fun getCatalog(): Result<List<Category.RootCategory>>

    suspend fun getZenleriaSelect(): Result<List<Category.RootCategory>>

    suspend fun getRootCategory(
        categoryId: String
    ): Result<Category.RootCategory>

    suspend fun getSecondLevelCategory(
        secondLevelCategoryId: String
    ): Result<Category.RootCategory.SecondLevelCategory>

    suspend fun getThirdLevelCategory(
        thirdLevelCategoryId: String
    ): Result<Category.RootCategory.SecondLevelCategory.ThirdLevelCategory>

    suspend fun getFullPath(toId: String): Result<String>

    fun invalidate()

    /**
     * Nested so callers can recognise a missing category inside a failed Result.
     */
    class CategoryNotFoundException(message: String) : RuntimeException(message)
}
