/*
 * Loads catalog category data for three category kinds (regular, discount and Zenleria Select). It
 * builds each request path and query string by hand, calls CatalogService, and maps the responses
 * into paged products, filter lists, sort options and product counts. fetchParams holds the active
 * category, page size, sort and filters: getProductsFlow stores it, and getProducts then
 * dispatches on its categoryType. Every response that carries sorts or filters also overwrites the
 * cached sortTypes and filters fields, which getSortTypes and getFilters return under a mutex
 * until invalidate or resetTempFilterValues clears them. A separate temporary state, tempFilters
 * plus the toggled tempValues, lets callers ask for a product count with limit 1 before filters
 * are applied.
 */
package kz.zenleria.arbuzkz.catalog.data

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.zenleria.arbuzkz.catalog.data.entity.ApiDiscountCategoryProducts
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameKey
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.DiscountCategoryProducts
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.entity.updateOrReset
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository
import kz.zenleria.arbuzkz.common.presentation.paging.PagedData
import kz.zenleria.arbuzkz.common.presentation.paging.toPagedData
import kz.zenleria.arbuzkz.core.network.CatalogService
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import unnamed.ApiCallHandler
import unnamed.RateTextKeys

/**
 * All state lives in instance fields shared by every method, so calls for different categories on
 * one instance overwrite each other's cached filters, sort types and temporary values; apiCall and
 * handleSuccess come from ApiCallHandler.
 */
class CategoryAPIRepository(
    private val service: CatalogService,
    private val productMapper: ProductMapper
) : CategoryRepository, ApiCallHandler {

    private companion object {
        /**
         * Passed to PagingConfig as prefetchDistance, so the next page is requested once the list
         * comes within 3 items of the end of the loaded data.
         */
        const val PRODUCTS_PREFETCH_DISTANCE = 3
    }

    /**
     * Cache of the filter list last produced by generateFilter. It is null until a category
     * response has been mapped, and again after invalidate or resetTempFilterValues; selectFilters
     * can only change it while it is non-null.
     */
    private var filters: List<Filter>? = null

    /**
     * Cache of the sort options last produced by generateSortTypes, with NoSort at index 0. Any
     * non-null value short-circuits getSortTypes, even an empty list, and only invalidate sets it
     * back to null.
     */
    private var sortTypes: List<SortType>? = null

    /**
     * getProductsFlow overwrites this. Every paging, filtered and temp-filter request reads
     * categoryId, categoryType, batchSize, the slug and the filters from it at call time, so
     * changing it mid-paging changes the later pages.
     */
    override var fetchParams: ProductFetchParams = ProductFetchParams.Builder().build()

    /**
     * Filters last passed to getFilteredProductData. The temp-filter count requests send these on
     * top of tempValues, so they stay empty until a filtered request has run.
     */
    private var tempFilters: List<Filter> = emptyList()
    /**
     * Query pairs toggled one at a time by the temp-filter methods, newest first. Each key is
     * "in[slug][]" and each value is the filter value's id or name.
     */
    private var tempValues: List<Pair<String, String?>> = emptyList()

    /**
     * Only getSortTypes and getFilters take this lock. A second caller waits for the first fetch,
     * then reads the cache that fetch filled. Other methods write the same fields without the
     * lock.
     */
    private val mutex = Mutex()

    /**
     * Starts as a selected NoSort. generateSortTypes compares each new option against it, so the
     * previous choice stays marked after a refetch.
     */
    override var selectedSortType: SortType = SortType.NoSort(true)
        private set

    /**
     * Returns an empty list instead of null before any filters are loaded.
     */
    override val selectedFilters: List<Filter>
        get() = filters ?: emptyList()

    override suspend fun selectFilters(filters: List<Filter>) {
        // The safe call leaves filters null when nothing is cached yet, so selections made before
        // a load are dropped. Otherwise the cached list is replaced by what updateOrReset returns.
        this.filters = this.filters?.updateOrReset(filters)
    }

    /**
     * Marks the cached options that match slug and value, then stores the first marked one as
     * selectedSortType. Example: slug "price" with value 1 marks the SortBy whose slug.value is
     * "price" and whose value is 1, and unmarks NoSort. A null slug with a null value marks
     * NoSort.
     */
    override suspend fun selectSortType(
        slug: String?,
        value: Int?
    ) {
        sortTypes?.forEach {
            it.isSelected = when (it) {
                is SortType.NoSort -> {
                    slug == null && value == null
                }
                is SortType.SortBy -> {
                    // The value must be non-null. A slug with a null value matches no SortBy, and
                    // because NoSort also needs both to be null, it leaves every option unmarked.
                    it.slug.value == slug && value != null && it.value == value
                }
            }
        }

        // Falls back to a fresh selected NoSort when no option is marked or nothing is cached.
        // selectedSortType is never null, even when the cached list then has no marked entry.
        selectedSortType =
            sortTypes?.firstOrNull { it.isSelected } ?: SortType.NoSort(isSelected = true)
    }

    /**
     * Builds a Pager whose page size is fetchParams.batchSize. The factory gives each new paging
     * source this repository, so a source created on refresh still shares the state stored here.
     */
    override fun getProductsFlow(fetchParams: ProductFetchParams): Flow<PagingData<Product>> {
        // This must be stored before paging starts, because getProducts takes its category, sort
        // and filters from this field rather than from an argument.
        this.fetchParams = fetchParams
        return Pager(
            config = PagingConfig(
                pageSize = fetchParams.batchSize,
                prefetchDistance = PRODUCTS_PREFETCH_DISTANCE
            ),
            pagingSourceFactory = { CategoryProductsPagingSource(this) }
        ).flow
    }

    /**
     * Searches only the list cached by the last generateFilter call and returns the entry with a
     * matching name as a check filter.
     */
    override fun getCategoryCheckFilter(name: String): Filter.CheckFilter {
        return filters?.find {
            it.name == name
        } as Filter.CheckFilter
    }

    /**
     * The page number becomes the page query parameter; everything else comes from fetchParams. A
     * null categoryType throws IllegalArgumentException here, before any apiCall, so it reaches
     * the caller as an exception and not as a Result.
     */
    override suspend fun getProducts(page: Int): Result<PagedData<Product>> {
        return (fetchParams.categoryType
            ?: throw IllegalArgumentException("Category type is not selected")).let { categoryType ->
            when (categoryType) {
                CategoryType.REGULAR -> getRegularCategoryProducts(page)
                CategoryType.DISCOUNT -> getDiscountCategoryProducts(page)
                CategoryType.ZENLERIA_SELECT -> getZenleriaSelectCategoryProducts(page)
            }
        }
    }

    /**
     * Requests page 1 with limit 1 using the given filters. Only the count, sort options and
     * filters of the response are used, and those lists also replace the cached ones. The request
     * path comes from fetchParams.categoryId, not from categoryId.
     */
    override suspend fun getFilteredProductData(
        categoryId: String,
        filters: List<Filter>
    ): Result<CategoryData> {
        // Stored so that later getTempFilterProductData calls count on top of this filter set.
        tempFilters = filters
        return (fetchParams.categoryType
            ?: throw IllegalArgumentException("Category type is not selected")).let { categoryType ->
            when (categoryType) {
                CategoryType.REGULAR -> getRegularFilteredProductDate(filters)
                CategoryType.DISCOUNT -> getDiscountFilteredProductData(filters)
                CategoryType.ZENLERIA_SELECT -> getZenleriaFilteredProductData(filters)
            }
        }
    }

    /**
     * Toggles one check-filter value in tempValues, then asks for the product count with
     * tempValues and tempFilters applied. It returns a CategoryData with empty filter and sort
     * lists and leaves the cached filters and sort types untouched.
     */
    override suspend fun getTempFilterProductData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData> {
        return (fetchParams.categoryType
            ?: throw IllegalArgumentException("Category type is not selected")).let { categoryType ->
            when (categoryType) {
                CategoryType.REGULAR -> getRegularTempFilterProductData(
                    slug,
                    value
                )
                CategoryType.DISCOUNT -> getDiscountTempFilterProductData(
                    slug,
                    value
                )
                CategoryType.ZENLERIA_SELECT -> getZenleriaSelectTempFilterProductData(
                    slug,
                    value
                )
            }
        }
    }

    /**
     * Clears the temporary state and the cached filters, so the next getFilters call refetches.
     * sortTypes and selectedSortType are kept.
     */
    override fun resetTempFilterValues() {
        tempFilters = emptyList()
        tempValues = emptyList()
        filters = null
    }

    /**
     * Returns the cached sort types when there are any. Otherwise it fetches the category as
     * categoryType, or as fetchParams.categoryType when that is null, and the fetch fills the
     * cache through generateSortTypes.
     */
    override suspend fun getSortTypes(
        categoryId: String,
        categoryType: CategoryType?
    ): Result<List<SortType>> {
        // Any category id listed in Category.specialCatalogs is replaced by an empty string before
        // the request.
        val id =
            determineSelectedCategoryId(categoryId, Category.specialCatalogs)

        return mutex.withLock {
            // Any non-null cache is returned, including an empty list, whereas getFilters
            // refetches when its cache is empty.
            sortTypes?.let {
                return@withLock Result.success(it)
            }

            // When no type can be found the exception is thrown inside withLock, and the lock is
            // released as the exception leaves the block.
            return@withLock (categoryType ?: fetchParams.categoryType
                ?: throw IllegalArgumentException("Category type is not selected")).let { type ->
                when (type) {
                    CategoryType.REGULAR -> getCategory(id).map { data ->
                        data.sortTypes
                    }
                    CategoryType.DISCOUNT -> getDiscountCategoryById(id).map { data ->
                        data.sortTypes
                    }
                    CategoryType.ZENLERIA_SELECT -> getZenleriaSelectCategory(id).map { data ->
                        data.sortTypes
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as getSortTypes, but "all" is also mapped to an empty id. Example:
     * categoryId "all" with type REGULAR calls getCategory("") and returns its filter list, which
     * generateFilter has also cached.
     */
    override suspend fun getFilters(
        categoryId: String,
        categoryType: CategoryType?
    ): Result<List<Filter>> {
        val id = determineSelectedCategoryId(
            categoryId,
            listOf("all") + Category.specialCatalogs
        )
        return mutex.withLock {
            // Cached filters are reused only when there is at least one
            if (!filters.isNullOrEmpty()) {
                return@withLock Result.success(filters ?: emptyList())
            }

            return@withLock (categoryType ?: fetchParams.categoryType
                ?: throw IllegalArgumentException("Category type is not selected")).let { type ->
                when (type) {
                    // REGULAR reads CategoryData.filter, while the other two kinds read
                    // DiscountCategoryProducts.filters; generateFilter builds both lists.
                    CategoryType.REGULAR -> getCategory(id).map { data ->
                        data.filter
                    }
                    CategoryType.DISCOUNT -> getDiscountCategoryById(id).map { data ->
                        data.filters
                    }
                    CategoryType.ZENLERIA_SELECT -> getZenleriaSelectCategory(id).map { data ->
                        data.filters
                    }
                }
            }
        }
    }

    /**
     * Maps the response's products block into a CategoryData, turning a null count into 0.
     * Generating the sort types and filters also overwrites both caches.
     */
    override suspend fun getCategory(categoryId: String): Result<CategoryData> {
        return apiCall {
            service.getCategory(categoryId).data.products
        }.map { products ->
            CategoryData(
                productCount = products.count ?: 0,
                sortTypes = generateSortTypes(products.sort),
                filter = generateFilter(products.filters)
            )
        }
    }

    /**
     * Shares its mapping with getDiscountCategoryById, so this response also replaces the cached
     * filters and sort types, and its catalog list starts with the synthetic entry.
     */
    override suspend fun getZenleriaSelectCategory(subcategoryId: String): Result<DiscountCategoryProducts> {
        return apiCall {
            service.getArbuzsSelectCategory(subcategoryId).data.let {
                toDiscountOrZenleriaSelectCategoryProduct(it)
            }
        }
    }

    override suspend fun getDiscountCategoryById(categoryId: String): Result<DiscountCategoryProducts> {
        return apiCall {
            service.getDiscountCategoryById(categoryId).data.let {
                toDiscountOrZenleriaSelectCategoryProduct(it)
            }
        }
    }

    /**
     * Resets every cached and temporary field, sortTypes included, so the next getSortTypes and
     * getFilters both refetch. fetchParams and selectedSortType are kept.
     */
    override fun invalidate() {
        tempValues = emptyList()
        tempFilters = emptyList()
        sortTypes = null
        filters = null
    }

    /**
     * Flattens every API sort into one list, skipping values without a label. Each mapped value is
     * marked selected when it equals selectedSortType.
     */
    private fun generateSortTypes(list: List<ApiProductsData.ApiSort>): List<SortType> {
        val sortTypes = mutableListOf<SortType>()
        list.forEach { sort ->
            sortTypes.addAll(
                sort.values
                    .filter { value -> value.label != null }
                    .map { value ->
                        value
                            .map(sort.slug)
                            .run {
                                // isSelected comes from an equality check against the current
                                // selectedSortType, which carries the user's choice over to the
                                // freshly mapped options.
                                copy(
                                    isSelected = this == selectedSortType
                                )
                            }
                    }
            )
        }
        // NoSort always sits first and is selected only when the current choice is NoSort.
        // Example: two API sorts with 2 and 3 labelled values give 6 entries, NoSort at index 0.
        sortTypes.add(0, SortType.NoSort(selectedSortType is SortType.NoSort))

        // The cache is replaced on every mapped response, so a later selectSortType works on this
        // newest list.
        this.sortTypes = sortTypes
        return sortTypes
    }

    /**
     * Maps the API filters and stores the result as the filter cache before returning it. This
     * replaces the previous cache and any selections made on it through selectFilters.
     */
    private fun generateFilter(list: List<ApiProductsData.ApiFilter>): List<Filter> {
        return list
            .map()
            .also { filters ->
                this.filters = filters
            }
    }

    private fun determineSelectedCategoryId(
        categoryId: String,
        exceptionCatalogs: List<String>
    ): String {
        // Example: with exceptionCatalogs ["all"], "all" becomes "" and "123" stays "123".
        return if (exceptionCatalogs.contains(categoryId)) "" else categoryId
    }

    /**
     * Builds DiscountCategoryProducts from a discount or Zenleria Select response. Products go
     * through productMapper, and the page info goes through toPagedData.
     */
    private fun toDiscountOrZenleriaSelectCategoryProduct(it: ApiDiscountCategoryProducts) =
        DiscountCategoryProducts(
            id = it.id,
            page = it.products.page.toPagedData(),
            name = it.name,
            filters = generateFilter(it.products.filters),
            product = it.products.data.map(productMapper::toProduct),
            sortTypes = generateSortTypes(it.products.sort),
            catalogs = buildList {
                // The first catalog is a synthetic third-level entry with the category's own id,
                // the CategorySubcategoryAll text key and an empty last argument, so the list
                // always has one item ahead of the server's catalogs.
                add(
                    0,
                    Category.RootCategory.SecondLevelCategory.ThirdLevelCategory(
                        it.id,
                        CategoryNameKey(RateTextKeys.CategorySubcategoryAll),
                        ""
                    )
                )
                // The server catalogs follow in response order, each converted by toRootCategory.
                addAll(
                    it.catalogs.data.map { category ->
                        category.toRootCategory()
                    }
                )
            }
        )

    /**
     * Wraps the value in Result.success unchanged.
     */
    override fun <R> handleSuccess(o: R): Result<R> {
        return Result.success(o)
    }

    /**
     * Builds the Zenleria Select page request. page comes from the caller, limit comes from
     * fetchParams.batchSize, and where[available][e]=0 is always sent.
     */
    private suspend fun getZenleriaSelectCategoryProducts(page: Int): Result<PagedData<Product>> {
        return apiCall {
            val slugName = fetchParams.slugName
            val slugValue = fetchParams.slugValue
            // Uri.Builder keeps path and query apart, so path segments appended after the query
            // parameters still come before the query in the built string. Example: categoryId
            // "42", page 2 and batchSize 20 give path api/v1/shop/zenleria-select/42 with page=2
            // and limit=20.
            service.getDiscountCategory(
                catalog = Uri.Builder()
                    .appendEncodedPath("api/v1/shop/zenleria-select")
                    .appendQueryParameter("page", page.toString())
                    .appendQueryParameter("limit", fetchParams.batchSize.toString())
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        // For the root Zenleria Select category no id segment is appended, so the
                        // request covers the whole section.
                        if (fetchParams.categoryId != Category.ZENLERIA_SELECT_CATEGORY_ID) {
                            appendEncodedPath(fetchParams.categoryId)
                        }
                        // Sorting is sent as sort[name]=value, and only when both the slug name
                        // and the value are set.
                        if (slugName != null && slugValue != null) {
                            appendQueryParameter("sort[${slugName}]", slugValue.toString())
                        }
                        // All fetchParams filters are sent; no slug is excluded for this category
                        // kind.
                        appendFiltersQueryParams(
                            requireNotNull(fetchParams.filters ?: emptyList()),
                            null
                        )
                    }.build().toString()
            ).data.products
        }.map { products ->
            PagedData(
                itemList = products.data.map(productMapper::toProduct),
                page = products.page.toPagedData()
            )
        }
    }

    /**
     * Uses the same URL as the paging request, but fixed to page 1 and limit 1 and without sort,
     * since only the count, sorts and filters are read.
     */
    private suspend fun getZenleriaFilteredProductData(filters: List<Filter>): Result<CategoryData> {
        tempFilters = filters
        return apiCall {
            service.getDiscountCategory(
                Uri.Builder()
                    .appendEncodedPath("api/v1/shop/zenleria-select")
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("limit", "1")
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        if (fetchParams.categoryId != Category.ZENLERIA_SELECT_CATEGORY_ID) {
                            appendEncodedPath(fetchParams.categoryId)
                        }
                        appendFiltersQueryParams(
                            requireNotNull(filters),
                            null
                        )
                    }.build().toString()
            ).data.products
        }.map { products ->
            CategoryData(
                sortTypes = generateSortTypes(products.sort),
                filter = generateFilter(products.filters),
                productCount = products.count ?: 0
            )
        }
    }

    /**
     * Toggles a value in tempValues and counts products on the Zenleria Select path with the
     * toggled pairs and tempFilters applied.
     */
    private suspend fun getZenleriaSelectTempFilterProductData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData> {
        return apiCall {
            service.getDiscountCategory(
                Uri.Builder()
                    .appendEncodedPath("api/v1/shop/zenleria-select")
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("limit", "1")
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        if (fetchParams.categoryId != Category.ZENLERIA_SELECT_CATEGORY_ID) {
                            appendEncodedPath(fetchParams.categoryId)
                        }
                        // This key matches the one appendFiltersQueryParams uses for check
                        // filters, so a value that is both toggled and present in tempFilters is
                        // sent twice.
                        val key = "in[$slug][]"
                        val finalValue = value.id ?: value.name

                        // Selecting prepends the pair; deselecting removes its first equal
                        // occurrence. Example: selecting brand ids "7" then "9" gives
                        // [("in[brand][]","9"),("in[brand][]","7")], and deselecting "7" leaves
                        // only the "9" pair. Selecting the same value twice adds it twice.
                        tempValues = if (value.selected) {
                            listOf(Pair(key, finalValue)) + tempValues
                        } else {
                            tempValues - Pair(key, finalValue)
                        }
                        tempValues.forEach { (key, value) ->
                            appendQueryParameter(key, value)
                        }

                        // tempFilters are appended after the toggled pairs and come from the last
                        // getFilteredProductData call.
                        appendFiltersQueryParams(requireNotNull(tempFilters), null)
                    }.build().toString()
            ).data.products
        }.map { products ->
            CategoryData(
                filter = emptyList(),
                sortTypes = emptyList(),
                productCount = products.count ?: 0
            )
        }
    }

    /**
     * Discount paging request. It mirrors the Zenleria Select one, but uses the discounts path,
     * always adds two fixed in[sale] values and excludes the "sale" slug from the user's filters.
     */
    private suspend fun getDiscountCategoryProducts(page: Int): Result<PagedData<Product>> {
        return apiCall {
            val slugName = fetchParams.slugName
            val slugValue = fetchParams.slugValue
            service.getDiscountCategory(
                catalog = Uri.Builder()
                    .appendEncodedPath("api/v1/shop/discounts")
                    .appendQueryParameter("page", page.toString())
                    .appendQueryParameter("limit", fetchParams.batchSize.toString())
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        // No category segment is added when categoryId equals the fixed id
                        // compared here, so the request then covers the discounts path itself.
                        if (fetchParams.categoryId != "225443") {
                            appendEncodedPath(fetchParams.categoryId)
                        }
                        if (slugName != null && slugValue != null) {
                            appendQueryParameter("sort[${slugName}]", slugValue.toString())
                        }
                        // Both fixed values go under the same in[sale] key; appendQueryParameter
                        // adds a repeated key rather than replacing the first one.
                        appendQueryParameter(
                            "in[sale]",
                            "\u0421\u043a\u0438\u0434\u043a\u0430_\u0434\u043b\u044f_\u0432\u0441\u0435\u0445"
                        )
                        appendQueryParameter(
                            "in[sale]",
                            "\u0421\u043a\u0438\u0434\u043a\u0430_\u0434\u043b\u044f_\u0444\u0440\u0435\u043d\u0434\u0441"
                        )
                        // Passing "sale" as exceptSlug drops the selected values of any check
                        // filter with slug "sale", so only the two fixed values above are sent for
                        // that key.
                        appendFiltersQueryParams(
                            requireNotNull(fetchParams.filters ?: emptyList()),
                            "sale"
                        )
                    }.build().toString()
            ).data.products
        }.map { products ->
            PagedData(
                itemList = products.data.map(productMapper::toProduct),
                page = products.page.toPagedData()
            )
        }
    }

    /**
     * Count-only discount request with the given filters and the fixed sale values. Like the other
     * filtered requests, it replaces the cached sorts and filters.
     */
    private suspend fun getDiscountFilteredProductData(filters: List<Filter>): Result<CategoryData> {
        tempFilters = filters
        return apiCall {
            service.getDiscountCategory(
                Uri.Builder()
                    .appendEncodedPath("api/v1/shop/discounts")
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("limit", "1")
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        if (fetchParams.categoryId != "225443") {
                            appendEncodedPath(fetchParams.categoryId)
                        }
                        appendQueryParameter(
                            "in[sale]",
                            "\u0421\u043a\u0438\u0434\u043a\u0430_\u0434\u043b\u044f_\u0432\u0441\u0435\u0445"
                        )
                        appendQueryParameter(
                            "in[sale]",
                            "\u0421\u043a\u0438\u0434\u043a\u0430_\u0434\u043b\u044f_\u0444\u0440\u0435\u043d\u0434\u0441"
                        )
                        appendFiltersQueryParams(requireNotNull(filters), "sale")
                    }.build().toString()
            ).data.products
        }.map { products ->
            CategoryData(
                sortTypes = generateSortTypes(products.sort),
                filter = generateFilter(products.filters),
                productCount = products.count ?: 0
            )
        }
    }

    /**
     * Toggles a value in tempValues and counts products on the discounts path with the toggled
     * pairs and tempFilters applied.
     */
    private suspend fun getDiscountTempFilterProductData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData> {
        return apiCall {
            service.getDiscountCategory(
                Uri.Builder()
                    .appendEncodedPath("api/v1/shop/discounts")
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("limit", "1")
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        if (fetchParams.categoryId != "225443") {
                            appendEncodedPath(fetchParams.categoryId)
                        }
                        val key = "in[$slug][]"
                        val name = value.id ?: value.name

                        tempValues = if (value.selected) {
                            listOf(Pair(key, name)) + tempValues
                        } else {
                            tempValues - Pair(key, name)
                        }

                        // The exclusion of "sale" applies only to tempFilters; toggled pairs are
                        // sent whatever their slug.
                        tempValues.forEach { (key, value) ->
                            appendQueryParameter(key, value)
                        }

                        // The "sale" slug is excluded as in the paging and filtered requests,
                        // since the sale parameters above already fix it.
                        appendFiltersQueryParams(requireNotNull(tempFilters), "sale")
                    }.build().toString()
            ).data.products
        }.map { products ->
            CategoryData(
                filter = emptyList(),
                sortTypes = emptyList(),
                productCount = products.count ?: 0
            )
        }
    }

    /**
     * Regular category paging. The category id is always part of the base path, with no special-id
     * exception.
     */
    private suspend fun getRegularCategoryProducts(page: Int): Result<PagedData<Product>> {
        return apiCall {
            val slugName = fetchParams.slugName
            val slugValue = fetchParams.slugValue
            service.getCategoryProducts(
                catalog = Uri.Builder()
                    .appendEncodedPath("api/v1/shop/catalog/" + fetchParams.categoryId)
                    .appendQueryParameter("page", page.toString())
                    .appendQueryParameter("limit", fetchParams.batchSize.toString())
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        if (slugName != null && slugValue != null) {
                            appendQueryParameter("sort[${slugName}]", slugValue.toString())
                        }
                        appendFiltersQueryParams(
                            requireNotNull(fetchParams.filters ?: emptyList()), null
                        )
                    }.build().toString()
            ).data.products
        }.map { products ->
            PagedData(
                itemList = products.data.map(productMapper::toProduct),
                page = products.page.toPagedData()
            )
        }
    }

    /**
     * Count-only regular request for the given filters; no sort is sent, and the response's sorts
     * and filters replace both caches.
     */
    private suspend fun getRegularFilteredProductDate(filters: List<Filter>): Result<CategoryData> {
        tempFilters = filters
        return apiCall {
            service.getCategoryProducts(
                catalog = Uri.Builder()
                    .appendEncodedPath("api/v1/shop/catalog/" + fetchParams.categoryId)
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("limit", "1")
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        appendFiltersQueryParams(requireNotNull(filters), null)
                    }.build().toString()
            ).data.products
        }.map { products ->
            CategoryData(
                sortTypes = generateSortTypes(products.sort),
                filter = generateFilter(products.filters),
                productCount = products.count ?: 0
            )
        }
    }

    /**
     * Regular temp-filter count; the path always includes fetchParams.categoryId.
     */
    private suspend fun getRegularTempFilterProductData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData> {
        return apiCall {
            service.getCategoryProducts(
                catalog = Uri.Builder()
                    .appendEncodedPath("api/v1/shop/catalog/" + fetchParams.categoryId)
                    .appendQueryParameter("page", "1")
                    .appendQueryParameter("limit", "1")
                    .appendQueryParameter("where[available][e]", "0")
                    .apply {
                        val key = "in[$slug][]"

                        // The value sent is the id, falling back to the name when the id is null,
                        // as in the other branches.
                        val finalValue = value.id ?: value.name

                        // tempValues is one list for all three category kinds, and only invalidate
                        // and resetTempFilterValues clear it.
                        tempValues = if (value.selected) {
                            listOf(Pair(key, finalValue)) + tempValues
                        } else {
                            tempValues - Pair(key, finalValue)
                        }

                        tempValues.forEach { (key, value) ->
                            appendQueryParameter(key, value)
                        }

                        // tempFilters are appended last, after every toggled pair.
                        appendFiltersQueryParams(requireNotNull(tempFilters), null)
                    }.build().toString()
            ).data.products
        }.map { products ->
            CategoryData(
                filter = emptyList(),
                sortTypes = emptyList(),
                productCount = products.count ?: 0
            )
        }
    }

    /**
     * Turns filters into query parameters. Bool filters always send where[slug][e], check filters
     * send one in[slug][] per selected value, and range filters send where[slug][gt] and
     * where[slug][lt].
     */
    private fun Uri.Builder.appendFiltersQueryParams(
        filters: List<Filter>,
        exceptSlug: String?
    ) {
        filters.forEach { filter ->
            when (filter) {
                is Filter.BoolFilter -> {
                    // An unselected bool filter is still sent, with "0", rather than left out.
                    appendQueryParameter(
                        "where[${filter.slug}][e]", if (filter.selected) "1" else "0"
                    )
                }
                is Filter.CheckFilter -> {
                    // Example: slug "brand" with a selected value of id "1" and a selected value
                    // with a null id and name "X" produces in[brand][]=1 and in[brand][]=X. With
                    // exceptSlug "brand", neither is sent.
                    filter.values.filter { it.selected }.forEach { value ->
                        if (filter.slug != exceptSlug) {
                            appendQueryParameter("in[${filter.slug}][]", value.id ?: value.name)
                        }
                    }
                }
                is Filter.RangeFilter -> {
                    // Both bounds are always sent, using the toString of from and to.
                    appendQueryParameter(
                        "where[${filter.slug}][gt]", filter.values.from.toString()
                    )
                    appendQueryParameter(
                        "where[${filter.slug}][lt]", filter.values.to.toString()
                    )
                }
            }
        }

    }

}
