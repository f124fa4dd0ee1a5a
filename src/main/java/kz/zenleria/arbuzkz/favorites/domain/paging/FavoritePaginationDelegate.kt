/*
 * Loads favorite products page by page and publishes them as one tab state. The paginator's
 * callbacks write to four state flows, which are combined into categoryFavoritesFlow. Each
 * successful page is appended to the products already in Content, dropping repeats by id. Each
 * request passes itemCount as its offset, and getCurrentKey reports the same value.
 */
package kz.zenleria.arbuzkz.favorites.domain.paging

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.core.paging.DefaultPaginator
import kz.zenleria.arbuzkz.core.paging.Paginator
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoriteProductsUseCase
import kz.zenleria.arbuzkz.favorites.presentation.entity.Favorites
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.TabState

class FavoritePaginationDelegate(
    private val getFavoriteProductsUseCase: GetFavoriteProductsUseCase,
) {

    private val scope = CoroutineScope(Dispatchers.IO)

    private val favoriteProductsFlow = MutableStateFlow<List<Product>>(emptyList())
    private val _pagingLoading = MutableStateFlow(false)
    private val _pagingFailureState = MutableStateFlow<Exception?>(null)
    private val _pagingEndReachedState = MutableStateFlow(false)

    var itemCount = 0

    /**
     * Loading is shown only while no products exist, and Failure only when the list is empty and
     * an error is set. Once products are present, the loading flag and error travel inside
     * Content, so a failed next page keeps, say, 20 shown items with errorCause set.
     */
    val categoryFavoritesFlow = combine(
        favoriteProductsFlow,
        _pagingLoading,
        _pagingFailureState,
        _pagingEndReachedState,
    ) { products, isLoading, exception, isEndReached ->
        if (isLoading && products.isEmpty()) {
            TabState.Loading
        } else if (products.isEmpty() && exception != null) {
            TabState.Failure(exception)
        } else {
            TabState.Content(
                Favorites(
                    products = products.toImmutableList(),
                    isLoading = isLoading,
                    errorCause = exception,
                    endReached = isEndReached,
                ),
            )
        }
    }.stateIn(
        scope = scope,
        started = SharingStarted.Lazily,
        initialValue = TabState.Initial,
    )

    /**
     * Pages are keyed by an Int starting at 0.
     */
    val paginator: Paginator<Int, Product> = DefaultPaginator(
        initialKey = 0,
        onLoadingStateChanged = { isLoading ->
            scope.launch { _pagingLoading.value = isLoading }
        },
        onRequestCalled = { _ ->
            getFavoriteProductsUseCase.invoke(itemCount)
        },
        getCurrentKey = { itemCount },
        onError = { e: Exception? ->
            scope.launch { _pagingFailureState.value = e }
        },
        onSuccess = { items: List<Product> ->
            scope.launch {
                val current = categoryFavoritesFlow.value
                // Appending depends on the combined state being Content; under Initial, Loading or
                // Failure the page replaces the list instead.
                if (current is TabState.Content) {
                    val prevProducts = (current.data as Favorites).products
                    // the new page goes after the products already shown
                    // (a page loaded twice, e.g. the first page asked again before the list reported its size, adds no copies)
                    val newProducts = (prevProducts + items).distinctBy { it.id }
                    favoriteProductsFlow.value = newProducts
                } else {
                    favoriteProductsFlow.value = items
                }
                // A success clears any earlier error, so the Content state stops carrying
                // errorCause.
                _pagingFailureState.value = null
                // An empty page marks the end, and any non-empty page clears that flag again.
                _pagingEndReachedState.value = items.isEmpty()
            }
        },
        onResetProducts = { favoriteProductsFlow.value = emptyList() },
    )
}
