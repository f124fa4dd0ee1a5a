/*
 * Registers the store feature in a Koin module: one store repository over StoreService, three use
 * cases built on it, and the store picker view model. StoreService, UserRepository,
 * BasketRepository, CatalogRepository and GetUserUseCase must come from other loaded modules.
 */
@file:JvmName("StoreModuleKt")

package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.core.network.StoreService
import kz.zenleria.arbuzkz.store.data.repository.StoreAPIRepository
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository
import kz.zenleria.arbuzkz.store.domain.usecase.GetCityListUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.GetStoresUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.arbuzkz.store.presentation.StorePickerViewModel
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val storeModule: Module = module {
    // single keeps one StoreAPIRepository per Koin container, so every use case below shares that
    // instance.
    single<StoreRepository> {
        StoreAPIRepository(get<StoreService>())
    }
    // factory creates a new use case each time one is resolved.
    factory {
        GetStoresUseCase(get<StoreRepository>(), get<UserRepository>())
    }
    factory {
        GetCityListUseCase(get<StoreRepository>())
    }
    factory {
        SelectStoreUseCase(
            get<StoreRepository>(),
            get<BasketRepository>(),
            get<CatalogRepository>(),
            get<UserRepository>()
        )
    }
    // viewModel scopes the instance to the Android ViewModel lifecycle, so it survives
    // configuration changes.
    viewModel {
        StorePickerViewModel(get<GetCityListUseCase>(), get<GetUserUseCase>())
    }
}
