package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.collection.data.CollectionAPIRepository
import kz.zenleria.arbuzkz.collection.domain.repository.CollectionRepository
import kz.zenleria.arbuzkz.collection.domain.usecase.GetCollectionDataUseCase
import kz.zenleria.arbuzkz.collection.domain.usecase.GetCollectionProductsFlowUseCase
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.collection.presentation.CollectionViewModel
import kz.zenleria.arbuzkz.core.network.CollectionService
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AppRouter

/**
 * The repository is a singleton, shared by every collection use case. The use cases and the view
 * model are factories, so each is built anew on every request. CollectionService and
 * ProductMapper must be registered elsewhere.
 */
val collectionModule = module {
    single<CollectionRepository> {
        CollectionAPIRepository(get<CollectionService>(), get<ProductMapper>())
    }
    factory { GetCollectionDataUseCase(get<CollectionRepository>()) }
    factory { GetCollectionProductsFlowUseCase(get<CollectionRepository>()) }
    // The caller must pass CollectionFragment.Args as parameter 0. Arguments are positional.
    viewModel { params ->
        val args: CollectionFragment.Args = params.get()
        CollectionViewModel(get<ProductListDelegate>(), args, get<AppRouter>(),
            get<GetCollectionDataUseCase>(), get<GetCollectionProductsFlowUseCase>(),
            get<GetFavoritesFlowUseCase>(), get<GetBasketFlowUseCase>())
    }
}
