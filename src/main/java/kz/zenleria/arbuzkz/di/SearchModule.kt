/*
 * Registers the search feature's dependencies with Koin: one shared search repository, a fresh
 * search-history storage and fresh use cases per injection, and the search view model. Each get()
 * call resolves a definition by the declared type of the parameter it fills. Data flows from the
 * search service and product mapper into the repository, from the repository and history storage
 * into the use cases, and from those into SearchViewModel. The private helpers below only forward
 * constructor arguments, so the module block reads as a list of bindings.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.core.storage.SearchHistoryStorage
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackBadgeUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.search.data.SearchAPIRepository
import kz.zenleria.arbuzkz.search.data.SearchService
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository
import kz.zenleria.arbuzkz.search.domain.usecase.AddToSearchHistoryUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchCheckFilterUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchFilterDataUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchFiltersUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchProductsFlowUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetSearchSortTypesUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.GetTempFilterSearchDataUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.InvalidateSearchFilterUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.RemoveFromSearchHistoryUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.SearchRecommendationsUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.SelectSearchSortTypeUseCase
import kz.zenleria.arbuzkz.search.domain.usecase.SetSearchParamsUseCase
import kz.zenleria.arbuzkz.search.presentation.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.Router
import org.koin.android.ext.koin.androidApplication

/**
 * Koin resolves definitions when they are requested, not in the order written, so a binding may
 * depend on one declared further down.
 */
val searchModule = module {
    // Only one repository exists for the Koin lifetime, so every use case below wraps the same
    // instance and any search state it keeps is shared among them. It is registered only under
    // SearchRepository, so a request for SearchAPIRepository would not resolve.
    single<SearchRepository> { provideSearchRepository(get(), get()) }
    // Rebuilt on every resolution, so each consumer gets its own storage instance; any shared
    // history state must live in the application's storage, not in this object.
    factory { SearchHistoryStorage(androidApplication()) }
    // Each factory builds a new use case on every injection, yet every repository-backed one still
    // reaches the single shared repository.
    factory { provideGetSearchProductsFlowUseCase(get()) }
    factory { provideSetSearchParamsUseCase(get()) }
    factory { provideGetSearchFiltersUseCase(get()) }
    factory { provideGetSearchCheckFilterUseCase(get()) }
    factory { provideGetSearchFilterDataUseCase(get()) }
    // The first get() yields the shared repository and the second a newly built history storage,
    // matched by the helper's parameter types.
    factory { provideSearchRecommendationsUseCase(get(), get()) }
    factory { provideAddToSearchHistoryUseCase(get()) }
    factory { provideRemoveFromSearchHistoryUseCase(get()) }
    factory { provideSelectSearchSortTypeUseCase(get()) }
    factory { provideInvalidateSearchFilterUseCase(get()) }
    // The sort sheet and the check-filter list in search mode.
    factory { GetSearchSortTypesUseCase(get()) }
    // Built inline rather than through a helper; its single argument is resolved from the
    // constructor's parameter type.
    factory { GetTempFilterSearchDataUseCase(get()) }
    // A viewModel definition ties the instance to its owner's ViewModel store, so it outlives
    // configuration changes instead of being rebuilt on each injection; named arguments make the
    // order below irrelevant.
    viewModel {
        provideSearchViewModel(
            delegate = get(),
            searchRecommendationsUseCase = get(),
            addToSearchHistoryUseCase = get(),
            removeFromSearchHistoryUseCase = get(),
            getSearchProductsFlowUseCase = get(),
            setSearchParamsUseCase = get(),
            getBasketFlowUseCase = get(),
            getFavoritesFlowUseCase = get(),
            selectSearchSortTypeUseCase = get(),
            invalidateSearchFilterUseCase = get(),
            router = get(),
            getFreedomCashbackBadgeUseCase = get(),
        )
    }
}

/**
 * Declares the interface as the return type so consumers depend only on SearchRepository, while
 * the concrete class receives the service and mapper.
 */
private fun provideSearchRepository(
    searchService: SearchService,
    mapper: ProductMapper,
): SearchRepository = SearchAPIRepository(
    searchService,
    mapper,
)

private fun provideGetSearchProductsFlowUseCase(
    searchRepository: SearchRepository,
) = GetSearchProductsFlowUseCase(
    searchRepository,
)

private fun provideSetSearchParamsUseCase(
    searchRepository: SearchRepository,
) = SetSearchParamsUseCase(
    searchRepository,
)

private fun provideGetSearchFiltersUseCase(
    searchRepository: SearchRepository,
) = GetSearchFiltersUseCase(
    searchRepository,
)

private fun provideGetSearchCheckFilterUseCase(
    searchRepository: SearchRepository,
) = GetSearchCheckFilterUseCase(
    searchRepository,
)

private fun provideGetSearchFilterDataUseCase(
    searchRepository: SearchRepository,
) = GetSearchFilterDataUseCase(
    searchRepository,
)

/**
 * The storage given here is its own instance, separate from the ones handed to the add and remove
 * history use cases.
 */
private fun provideSearchRecommendationsUseCase(
    searchRepository: SearchRepository,
    searchHistoryStorage: SearchHistoryStorage,
) = SearchRecommendationsUseCase(
    searchRepository,
    searchHistoryStorage,
)

private fun provideAddToSearchHistoryUseCase(
    searchHistoryStorage: SearchHistoryStorage,
) = AddToSearchHistoryUseCase(
    searchHistoryStorage,
)

private fun provideRemoveFromSearchHistoryUseCase(
    searchHistoryStorage: SearchHistoryStorage,
) = RemoveFromSearchHistoryUseCase(
    searchHistoryStorage,
)

private fun provideSelectSearchSortTypeUseCase(
    searchRepository: SearchRepository,
) = SelectSearchSortTypeUseCase(
    searchRepository,
)

private fun provideInvalidateSearchFilterUseCase(
    searchRepository: SearchRepository,
) = InvalidateSearchFilterUseCase(
    searchRepository,
)


/**
 * Parameters are declared in a different order from the named call above, which is harmless, but
 * they are then passed positionally, so this order must match SearchViewModel's constructor; since
 * every parameter has a distinct type, a mismatch fails to compile rather than swapping values.
 */
private fun provideSearchViewModel(
    delegate: ProductListDelegate,
    searchRecommendationsUseCase: SearchRecommendationsUseCase,
    addToSearchHistoryUseCase: AddToSearchHistoryUseCase,
    removeFromSearchHistoryUseCase: RemoveFromSearchHistoryUseCase,
    setSearchParamsUseCase: SetSearchParamsUseCase,
    selectSearchSortTypeUseCase: SelectSearchSortTypeUseCase,
    invalidateSearchFilterUseCase: InvalidateSearchFilterUseCase,
    getFreedomCashbackBadgeUseCase: GetFreedomCashbackBadgeUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
    getSearchProductsFlowUseCase: GetSearchProductsFlowUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    router: Router,
) = SearchViewModel(
    delegate,
    searchRecommendationsUseCase,
    addToSearchHistoryUseCase,
    removeFromSearchHistoryUseCase,
    setSearchParamsUseCase,
    selectSearchSortTypeUseCase,
    invalidateSearchFilterUseCase,
    getFreedomCashbackBadgeUseCase,
    getFavoritesFlowUseCase,
    getSearchProductsFlowUseCase,
    getBasketFlowUseCase,
    router,
)
