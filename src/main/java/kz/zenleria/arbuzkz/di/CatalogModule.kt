/*
 * Splits the catalog's Koin wiring into data, domain and presentation modules and joins them in
 * catalogModule. Only the repositories are singles, so every freshly built use case and view model
 * works on the same repository state. View models read either their screen Args or positional
 * values from the parameters the screen passes.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.catalog.data.CatalogAPIRepository
import kz.zenleria.arbuzkz.catalog.data.CategoryAPIRepository
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository
import kz.zenleria.arbuzkz.catalog.domain.usecase.CleanCategoryCacheUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCatalogSortTypesUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCatalogUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryCheckFilterUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryDataUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryProductFiltersUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetCategoryProductsFlowUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetDiscountCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetProductCountUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetRootCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetSecondLevelCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetTempFilterProductDataUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetThirdLevelCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.GetZenleriaSelectCategoryUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.InitializeCatalogUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.ResetTempFilterValuesUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.SelectFiltersUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.SelectSortTypeUseCase
import kz.zenleria.arbuzkz.catalog.domain.usecase.SetCategoryProductsFetchParamsUseCase
import kz.zenleria.arbuzkz.catalog.presentation.CatalogViewModel
import kz.zenleria.arbuzkz.catalog.presentation.catalog.FilterSearchProductViewModel
import kz.zenleria.arbuzkz.catalog.presentation.filter.CheckFilterListBottomSheet
import kz.zenleria.arbuzkz.catalog.presentation.filter.CheckFilterListViewModel
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterCategoryProductsFragment
import kz.zenleria.arbuzkz.catalog.presentation.filter.FilterCategoryProductsViewModel
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsFragment
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsViewModel
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The catalog: repositories (one each, shared, as their caches and fetch parameters are state),
 * the catalog use cases, and the view models of the catalog tab, category products, filters,
 * check-filter list, sort sheet and search filters.
 */
val catalogDataModule = module {
    single<CatalogRepository> { CatalogAPIRepository(get()) }
    // Both constructor arguments are resolved by type. It is registered under CategoryRepository
    // only, so a lookup by the concrete class finds nothing.
    single<CategoryRepository> { CategoryAPIRepository(get(), get()) }
}

val catalogDomainModule = module {
    // These are factories: each injection builds a new use case, so any field a use case keeps
    // belongs to its holder alone, while repository state is shared.
    factory { CleanCategoryCacheUseCase(get(), get()) }
    factory { GetCatalogSortTypesUseCase(get()) }
    factory { GetCatalogUseCase(get()) }
    factory { GetCategoryCheckFilterUseCase(get()) }
    factory { GetCategoryDataUseCase(get()) }
    factory { GetCategoryProductFiltersUseCase(get()) }
    factory { GetCategoryProductsFlowUseCase(get()) }
    factory { GetDiscountCategoryUseCase(get()) }
    factory { GetProductCountUseCase(get()) }
    factory { GetRootCategoryUseCase(get()) }
    factory { GetSecondLevelCategoryUseCase(get()) }
    factory { GetTempFilterProductDataUseCase(get()) }
    factory { GetThirdLevelCategoryUseCase(get()) }
    factory { GetZenleriaSelectCategoryUseCase(get()) }
    factory { InitializeCatalogUseCase(get()) }
    factory { ResetTempFilterValuesUseCase(get()) }
    factory { SelectFiltersUseCase(get()) }
    factory { SelectSortTypeUseCase(get()) }
    factory { SetCategoryProductsFetchParamsUseCase(get()) }
}

/**
 * Parameters are read two ways here. The fragments' Args are found by type through params.get, but
 * SortTypesViewModel reads params.values by index. For search, parametersOf(mode, null) works,
 * while parametersOf(mode) alone fails at values[1] with an index error. Swapping the two values
 * fails the Mode cast.
 */
val catalogPresentationModule = module {
    viewModel { CatalogViewModel(get(), get(), get(), get()) }
    // The screens pass their Args through parametersOf.
    viewModel { params ->
        CategoryProductsViewModel(
            get(), get(), params.get<CategoryProductsFragment.Args>(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get()
        )
    }
    // params.get finds the Args by its type, independent of where Args sits in the constructor. If
    // the screen passes no Args, building the view model fails.
    viewModel { params ->
        FilterCategoryProductsViewModel(params.get<FilterCategoryProductsFragment.Args>(), get(), get(), get(), get())
    }
    viewModel { params ->
        CheckFilterListViewModel(params.get<CheckFilterListBottomSheet.Args>(), get(), get(), get(), get())
    }
    // parametersOf(mode, categoryType): the category type is null in search mode.
    viewModel { params ->
        SortTypesViewModel(
            params.values[0] as SortTypesSheet.Mode,
            params.values[1] as CategoryType?,
            get(), get(), get()
        )
    }
    viewModel { FilterSearchProductViewModel(get(), get(), get(), get()) }
}

/**
 * Definitions resolve when first requested, so list order only matters if two modules declare the
 * same type.
 */
val catalogModule: List<Module> = listOf(catalogDataModule, catalogDomainModule, catalogPresentationModule)
