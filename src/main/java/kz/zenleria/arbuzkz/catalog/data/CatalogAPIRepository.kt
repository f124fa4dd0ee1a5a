/*
 * Loads the catalog tree and a separate select root category from CatalogService on first use and
 * caches both behind one Mutex, so concurrent callers trigger one fetch per cache. The public
 * methods read from these caches and run inside apiCall or mappedApiCall, which turn each result
 * into a Result whose success side comes from handleSuccess. invalidate clears both caches so the
 * next read fetches again.
 */
package kz.zenleria.arbuzkz.catalog.data

import java.util.ArrayDeque
import java.util.Deque
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.zenleria.arbuzkz.catalog.data.entity.ApiCatalogTree
import kz.zenleria.arbuzkz.catalog.data.entity.RootCategoryMapper
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository.CategoryNotFoundException
import kz.zenleria.arbuzkz.core.network.CatalogService
import unnamed.ApiCallHandler
import unnamed.SharedStrings

internal class CatalogAPIRepository(
    private val service: CatalogService,
) : CatalogRepository, ApiCallHandler {

    private val mutex = Mutex()
    private var catalogCache: List<Category.RootCategory>? = null
    private var zenleriaSelectCache: ApiCatalogTree.RootCategory? = null

    internal suspend fun getZenleriaSelectInternal() = mutex.withLock {
        // The select category is fetched and converted once, then returned from the cache until
        // invalidate runs.
        zenleriaSelectCache ?: service.getArbuzsSelect().data.toRootCategory()
            .also { zenleriaSelectCache = it }
    }

    private suspend fun getCatalogInternal() = mutex.withLock {
        catalogCache ?: service.getCatalogTree().toCatalog()
            .also {
                // The mark is set on the cached list, so it is seen by every later read; an empty
                // tree makes first() throw.
                it.first().isSelected = true
                catalogCache = it
            }
    }

    override suspend fun initializeCatalog() {
        // Each fetch runs in its own apiCall and the results are dropped, so this only fills the
        // caches.
        apiCall { getCatalogInternal() }
        apiCall { getZenleriaSelectInternal() }
    }

    override fun invalidate() {
        catalogCache = null
        zenleriaSelectCache = null
    }

    override suspend fun getFullPath(toId: String) = apiCall {
        val parts = ArrayDeque<String>()
        val catalog = getCatalogInternal()
        // any stops at the first root that holds the target. find adds names only on the way back
        // from a match, so failed branches leave parts empty.
        catalog.any { find(it, toId, parts) != null }
        if (parts.isEmpty()) throw CategoryNotFoundException("Category $toId not found")
        // For a match found under root "Fruits", then "Berries", then "Cherry", the result is
        // "Fruits / Berries / Cherry".
        parts.reduce { a, b -> "$a / $b" }
    }

    override suspend fun getRootCategory(categoryId: String) = apiCall {
        getCatalogInternal().firstOrNull { it.id == categoryId }
            ?: throw CategoryNotFoundException("Category $categoryId not found")
    }

    /**
     * The cached API category is converted by RootCategoryMapper and wrapped in a one-element
     * list.
     */
    override suspend fun getZenleriaSelect() = mappedApiCall(RootCategoryMapper()) {
        getZenleriaSelectInternal()
    }.map { listOf(it) }

    override suspend fun getCatalog(): Result<List<Category.RootCategory>> {
        val catalog = apiCall { getCatalogInternal() }
        // If this fails, the select category is simply left out; only a catalog failure fails the
        // whole result.
        val zenleriaSelect = mappedApiCall(RootCategoryMapper()) { getZenleriaSelectInternal() }
        // Zenleria Select, when available, goes right after the first root category
        return catalog.map { categories ->
            categories.toMutableList().apply {
                // Roots [A, B, C] become [A, Select, B, C]; toMutableList copies, so the cached
                // list is unchanged.
                zenleriaSelect.getOrNull()?.let { add(1, it) }
            }
        }
    }

    /**
     * Only the direct children of each root are searched; the first root with a matching child
     * wins.
     */
    override suspend fun getSecondLevelCategory(secondLevelCategoryId: String) = apiCall {
        getCatalogInternal()
            .firstNotNullOfOrNull { categories ->
                categories.subCategories
                    .firstOrNull { it.id == secondLevelCategoryId }
                    ?.let { secondLevel ->
                        // Extra "all" entry listed after the real subcategories
                        val allCategory = Category.RootCategory.SecondLevelCategory.ThirdLevelCategory(
                            secondLevel.id,
                            CategoryNameKey(
                                SharedStrings.CategorySubcategoryAll
                            ),
                            categories.id,
                            secondLevel.name,
                        )
                        // A new object is returned with the extra entry appended, so the cached
                        // second-level category keeps its own list.
                        Category.RootCategory.SecondLevelCategory(
                            secondLevel.id,
                            secondLevel.name.text,
                            secondLevel.parentId,
                            subCategories = secondLevel.subCategories + listOf(allCategory),
                            isExpanded = secondLevel.isExpanded,
                            icon = secondLevel.icon,
                        )
                    }
            }
            ?: throw CategoryNotFoundException("Category $secondLevelCategoryId not found")
    }

    /**
     * The sequence is lazy, so the search stops at the first third-level match.
     */
    override suspend fun getThirdLevelCategory(thirdLevelCategoryId: String) = apiCall {
        getCatalogInternal()
            .asSequence()
            .flatMap { it.subCategories }
            .flatMap { it.subCategories }
            .firstOrNull { it.id == thirdLevelCategoryId }
            ?: throw CategoryNotFoundException("Category $thirdLevelCategoryId not found")
    }

    // On a match, path receives the category names from the root down to the target
    private fun find(
        category: Category,
        byId: String,
        path: Deque<String>? = null
    ): Category? {
        // The matched category's name is cast to CategoryNameText, so a target with another name
        // type throws here when a path is collected.
        if (category.id contentEquals byId) {
            path?.addFirst((category.name as CategoryNameText).text)
            return category
        } else if (category is Category.RootCategory) {
            return category.subCategories
                .firstOrNull { find(it, byId, path) != null }
                ?.also {
                    path?.addFirst(category.name.text)
                }
        } else if (category is Category.RootCategory.SecondLevelCategory) {
            return category.subCategories
                .firstOrNull { find(it, byId, path) != null }
                ?.also {
                    path?.addFirst(category.name.text)
                }
        }
        return null
    }

    /**
     * Wraps the data unchanged in a successful Result.
     */
    override fun <R> handleSuccess(data: R): Result<R> = Result.success(data)
}
