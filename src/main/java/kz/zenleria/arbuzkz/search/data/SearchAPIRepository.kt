/*
 * Runs product search against SearchService and keeps the search state for the current query:
 * fetch params, filters, sort types, the chosen sort and pending filter values. getProductsFlow
 * stores its params in fetchParams, and every request builder (getProducts, getFilterSearchData,
 * getTempFilterSearchData, getSearchData) reads that field, so it must be set before those run.
 * The first page of a search refreshes the cached filters and sort types, and getFilters and
 * getSortTypes serve those caches under a mutex or fill them with a one-item request.
 * invalidateFilters drops all of this state for a new search.
 */
package kz.zenleria.arbuzkz.search.data

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.catalog.data.entity.ApiProductsData
import kz.zenleria.arbuzkz.catalog.data.map
import kz.zenleria.arbuzkz.catalog.data.toRootCategory
import kz.zenleria.arbuzkz.catalog.domain.entity.CatalogTree
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.entity.updateOrReset
import kz.zenleria.arbuzkz.common.presentation.paging.PagedData
import kz.zenleria.arbuzkz.common.presentation.paging.toPagedData
import kz.zenleria.arbuzkz.core.network.interceptor.QueryInterceptor
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductFetchParams
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.search.domain.entity.Recommendation
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository
import kz.zenleria.arbuzkz.search.presentation.QuerySource
import org.koin.java.KoinJavaComponent.inject
import unnamed.ApiCallHandler
import unnamed.QueryOperator
import unnamed.QueryParameterType

internal class SearchAPIRepository(
    private val service: SearchService,
    private val productMapper: ProductMapper
) : SearchRepository, ApiCallHandler {

    /**
     * Resolved lazily through Koin; getProducts hands it the sort and filter pairs before each
     * paged request.
     */
    private val queryInterceptor: QueryInterceptor by inject(QueryInterceptor::class.java)

    /**
     * Null means not loaded yet: getFilters and getSortTypes treat null as a cache miss, and
     * selectFilters does nothing while it is null.
     */
    private var filters: List<Filter>? = null
    private var sortTypes: List<SortType>? = null
    private val mutex = Mutex()
    private var tempFilters: List<Filter> = listOf()
    /**
     * Key/value pairs that build up across getTempFilterSearchData calls and stay until
     * invalidateFilters clears them.
     */
    private var tempValues: List<Pair<String, String>> = listOf()
    /**
     * generateSortTypes compares each new entry against this to mark which one is selected.
     */
    private var selectedSortTypeValue: SortType = SortType.NoSort(isSelected = true)

    /**
     * Shared request state, replaced by getProductsFlow and read by every request built here.
     */
    override var fetchParams = ProductFetchParams.Builder()
        .build()

    override val selectedSortType: SortType
        get() = selectedSortTypeValue

    /**
     * This clears the cached filters, sort types, temporary filters and temporary values, and
     * resets the sort selection to NoSort.
     */
    override fun invalidateFilters() {
        // After this, the next getFilters or getSortTypes call misses the cache and goes to the
        // network again.
        filters = null
        sortTypes = null
        tempFilters = listOf()
        tempValues = listOf()
        selectedSortTypeValue = SortType.NoSort(isSelected = true)
    }

    override suspend fun selectFilters(filters: List<Filter>) {
        // The safe call makes this a no-op until filters have been loaded.
        this.filters = this.filters?.updateOrReset(filters)
    }

    override fun getSelectedFilters(): List<Filter> {
        return filters ?: listOf()
    }

    /**
     * Marks at most one kind of entry: NoSort is selected only when both slug and value are null,
     * and a SortBy only when its slug and value both match. For example slug "price" with value 1
     * selects only the SortBy with that slug and value 1, and every other entry is cleared.
     */
    override suspend fun selectSortType(slug: String?, value: Int?) {
        sortTypes?.forEach {
            it.isSelected = when (it) {
                is SortType.NoSort -> slug == null && value == null
                is SortType.SortBy -> it.slug.value == slug && value != null && it.value == value
            }
        }
        val type = sortTypes?.firstOrNull { it.isSelected }
        // Falls back to NoSort when sort types are not loaded or nothing matched.
        selectedSortTypeValue = type ?: SortType.NoSort(isSelected = true)
    }

    override fun getSearchCheckFilter(name: String): Filter.CheckFilter? {
        // Returns null when no filter has this name or the first match is not a CheckFilter.
        return filters?.firstOrNull {
            it.name == name
        }?.let {
            it as? Filter.CheckFilter
        }
    }

    // Cached filters are returned as is, otherwise they are loaded with a minimal search request
    override suspend fun getFilters(): Result<List<Filter>> {
        // The lock makes a second concurrent caller wait, and it then finds the cache that
        // getSearchData filled in.
        return mutex.withLock {
            filters?.let { Result.success(it) } ?: getSearchData().map { it.filter }
        }
    }

    override suspend fun getSortTypes(): Result<List<SortType>> {
        return mutex.withLock {
            // On a miss, generateSortTypes inside getSearchData also stores the list in sortTypes.
            sortTypes?.let { Result.success(it) } ?: getSearchData().map { it.sortTypes }
        }
    }

    override fun getProductsFlow(
        fetchParams: ProductFetchParams
    ): Flow<PagingData<Product>> {
        // getProducts reads this field, not the argument, so the params stored here decide every
        // later page request.
        this.fetchParams = fetchParams
        return Pager(PagingConfig(
            pageSize = fetchParams.batchSize,
            prefetchDistance = SEARCH_PREFETCH_DISTANCE,
            initialLoadSize = SEARCH_INITIAL_LOAD_SIZE
        )) {
            SearchProductsPagingSource(this@SearchAPIRepository)
        }.flow
    }

    override suspend fun getProducts(page: Int): Result<PagedData<Product>> {
        return apiCall {
            val params = arrayListOf<Pair<String, String>>()

            val slug = fetchParams.slugName
            val slugValue = fetchParams.slugValue
            if (slug != null && slugValue != null) {
                // A sort pair is sent only when both slug and value are present.
                params.add(QueryParameterType.sortKey(slug) to slugValue.toString())
            }

            fetchParams.filters?.forEach { filter ->
                when (filter) {
                    is Filter.CheckFilter -> {
                        // Adds one pair per selected value, so the key repeats: a filter with "a"
                        // and "b" selected gives two pairs with the same valueKey.
                        filter.values.filter { it.selected }.forEach { value ->
                            params.add(QueryParameterType.valueKey(filter.slug) to value.name)
                        }
                    }

                    is Filter.RangeFilter -> {
                        // A range always sends both bounds, as greater-than from and less-than to.
                        params.add(QueryParameterType.conditionKey(filter.slug, QueryOperator.GREATER_THAN) to filter.values.from.toString())
                        params.add(QueryParameterType.conditionKey(filter.slug, QueryOperator.LESS_THAN) to filter.values.to.toString())
                    }

                    is Filter.BoolFilter -> {
                        // Bool filters are always sent, as "0" when not selected.
                        params.add(QueryParameterType.conditionKey(filter.slug, QueryOperator.EQUAL) to (if (filter.selected) "1" else "0"))
                    }
                }
            }

            // Sort and filter parameters are added to the request by the interceptor
            queryInterceptor.setQueryParameters(params)
            // With no query text, the name is sent as an empty string.
            service.searchProducts(
                name = fetchParams.searchQuery?.text ?: "",
                page = page,
                limit = fetchParams.batchSize,
                categoryId = fetchParams.categoryId
            )
        }.map { response ->
            val query = fetchParams.searchQuery?.text
            // Search analytics are logged only for a non-empty query; searchType stays null for
            // sources other than Input and Suggestion.
            if (!query.isNullOrEmpty()) {
                val provider = response.searchProvider
                val searchType = when (fetchParams.searchQuery?.source) {
                    QuerySource.Input -> "manual"
                    QuerySource.Suggestion -> "suggestion"
                    else -> null
                }
                ECommerceKit.log(ECommerceEvent.ShowSearchResults(provider, page, searchType))
            }

            // Only the first page refreshes the filter and sort caches, so later pages keep the
            // lists the user is choosing from.
            if (page == 1) {
                filters = response.filters.map()
                sortTypes = generateSortTypes(response.sort)
            }
            val mappedResponse = response.data.map(productMapper::toProduct)
            PagedData(mappedResponse, response.page.toPagedData())
        }
    }

    override suspend fun getFilterSearchData(filters: List<Filter>): Result<CategoryData> {
        return apiCall {
            // Builds the full path and query by hand with page 1 and limit 20; only the filters
            // and product count of the response are used.
            val builder = Uri.Builder()
                .appendEncodedPath("api/v1/shop/search/products")
                .appendQueryParameter("page", 1.toString())
                .appendQueryParameter("limit", 20.toString())
                .appendQueryParameter("where[name][c]", fetchParams.searchQuery?.text ?: "")

            // The catalog restriction is added only for a non-empty category id.
            if (!fetchParams.categoryId.isNullOrEmpty()) {
                builder.appendQueryParameter("in[catalog][]", fetchParams.categoryId)
            }

            // Uses the filters passed in, not fetchParams.filters, so a pending selection can be
            // previewed; sort is not sent.
            filters.forEach { filter ->
                when (filter) {
                    is Filter.CheckFilter -> {
                        filter.values.filter { it.selected }.forEach { value ->
                            builder.appendQueryParameter(QueryParameterType.valueKey(filter.slug), value.name)
                        }
                    }
                    is Filter.RangeFilter -> {
                        builder.appendQueryParameter(
                            QueryParameterType.conditionKey(filter.slug, QueryOperator.GREATER_THAN),
                            filter.values.from.toString()
                        )
                        builder.appendQueryParameter(
                            QueryParameterType.conditionKey(filter.slug, QueryOperator.LESS_THAN),
                            filter.values.to.toString()
                        )
                    }
                    is Filter.BoolFilter -> {
                        builder.appendQueryParameter(
                            QueryParameterType.conditionKey(filter.slug, QueryOperator.EQUAL),
                            (if (filter.selected) 1 else 0).toString()
                        )
                    }
                }
            }
            service.searchProducts(builder.build().toString())
        }.map {
            // Sort types are left empty; callers get only the filters and the count for the
            // previewed selection.
            CategoryData(
                sortTypes = listOf(),
                filter = it.filters.map(),
                productCount = it.page.count
            )
        }
    }

    override suspend fun getTempFilterSearchData(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData> {
        return apiCall {
            val builder = Uri.Builder()
                .appendEncodedPath("api/v1/shop/search/products")
                .appendQueryParameter("page", 1.toString())
                .appendQueryParameter("limit", 20.toString())
                .appendQueryParameter("where[name][c]", fetchParams.searchQuery?.text ?: "")

            if (!fetchParams.categoryId.isNullOrEmpty()) {
                builder.appendQueryParameter("in[catalog][]", fetchParams.categoryId)
            }

            // Selecting appends the pair and deselecting removes its first equal occurrence, so
            // selecting the same value twice and deselecting once leaves one copy.
            tempValues = if (value.selected) {
                tempValues + (QueryParameterType.valueKey(slug) to value.name)
            } else {
                tempValues - (QueryParameterType.valueKey(slug) to value.name)
            }
            tempValues.forEach {
                builder.appendQueryParameter(it.first, it.second)
            }

            // distinctBy keeps only the first filter for each name.
            tempFilters
                .distinctBy { it.name }
                .forEach { filter ->
                    when (filter) {
                        is Filter.CheckFilter -> {
                            filter.values.filter { it.selected }.forEach { value ->
                                builder.appendQueryParameter(QueryParameterType.valueKey(filter.slug), value.name)
                            }
                        }
                        is Filter.BoolFilter -> {
                            builder.appendQueryParameter(
                                QueryParameterType.conditionKey(filter.slug, QueryOperator.EQUAL),
                                (if (filter.selected) 1 else 0).toString()
                            )
                        }
                        is Filter.RangeFilter -> {
                            builder.appendQueryParameter(
                                QueryParameterType.conditionKey(filter.slug, QueryOperator.GREATER_THAN),
                                filter.values.from.toString()
                            )
                            builder.appendQueryParameter(
                                QueryParameterType.conditionKey(filter.slug, QueryOperator.LESS_THAN),
                                filter.values.to.toString()
                            )
                        }
                    }
                }
            service.searchProducts(builder.build().toString())
        }.map {
            // Only the product count is returned for this preview.
            CategoryData(
                sortTypes = listOf(),
                filter = listOf(),
                productCount = it.page.count
            )
        }
    }

    override suspend fun searchRecommendations(query: String): Result<List<Recommendation>> {
        return apiCall {
            service.searchRecommendations(query).data.map { it.map() }
        }
    }

    override suspend fun searchCategories(query: String): Result<List<Category.RootCategory>> {
        return apiCall {
            service.searchCategories(query).data.map { it.toRootCategory() }
        }
    }

    override suspend fun searchCategoriesWithProvider(query: String): Result<CatalogTree> {
        return apiCall {
            // Unlike searchCategories, the whole response is mapped, not only its data list.
            service.searchCategories(query).map()
        }
    }

    /**
     * Requests a single product only to read the sort and filter metadata; the product count in
     * the result is always 0.
     */
    private suspend fun getSearchData(): Result<CategoryData> {
        return apiCall {
            val searchQuery = fetchParams.searchQuery?.text
            service.searchProducts(
                name = searchQuery ?: "",
                page = 1,
                limit = 1,
                categoryId = fetchParams.categoryId
            )
        }.map { response ->
            val products = 0
            val sortTypes = generateSortTypes(response.sort)
            // Stores the mapped filters in the cache as a side effect.
            val filters = response.filters.map().also {
                this.filters = it
            }
            CategoryData(
                sortTypes = sortTypes,
                filter = filters,
                productCount = products
            )
        }
    }

    /**
     * Flattens every ApiSort's values that have a label into SortType entries mapped with that
     * sort's slug, in response order.
     */
    private fun generateSortTypes(sort: List<ApiProductsData.ApiSort>): List<SortType> {
        val list = mutableListOf<SortType>()
        sort.forEach { apiSort ->
            val sortTypes = apiSort.values
                .filter { it.label != null }
                .map {
                    val value = it.map(apiSort.slug)
                    // The entry equal to the current selection is flagged, so a reload keeps the
                    // user's choice marked.
                    value.copy(isSelected = value == selectedSortTypeValue)
                }
            list.addAll(sortTypes)
        }
        // NoSort is always appended last and is selected only when the current selection is
        // NoSort; the result also replaces the sortTypes cache.
        return (list + SortType.NoSort(selectedSortTypeValue is SortType.NoSort))
            .also { sortTypes = it }
    }

    companion object {
        /**
         * Paging settings for the search Pager; the page size itself comes from
         * fetchParams.batchSize.
         */
        private const val SEARCH_PREFETCH_DISTANCE = 3
        private const val SEARCH_INITIAL_LOAD_SIZE = 1
    }
}
