/*
 * Builds the favourites feature's Koin module. Each definition delegates to a top-level function
 * that takes the resolving scope and the call's parameters, then resolves dependencies by explicit
 * type. The two repositories are singles; the mapper, pagination delegate and use cases around
 * them are fresh each time but reach the same Room and API repositories. A favourites view model
 * request creates a new pagination delegate, which creates a new GetFavoriteProductsUseCase over
 * the shared API repository. JvmName fixes the Java class that holds these functions at
 * FavoritesModuleKt.
 */
@file:JvmName("FavoritesModuleKt")

package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.core.network.FavoriteService
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.favorites.data.FavoritesAPIRepository
import kz.zenleria.arbuzkz.favorites.data.FavoritesDatabase
import kz.zenleria.arbuzkz.favorites.data.FavoritesRoomRepository
import kz.zenleria.arbuzkz.favorites.domain.paging.FavoritePaginationDelegate
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.favorites.domain.usecase.FetchFavoritesUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoriteProductsUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetLocalFavoriteItemsUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.IsFavoritesRefreshingUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.SyncFavoritesUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.ToggleFavoriteStateUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.UpdateFavoritesValueUseCase
import kz.zenleria.arbuzkz.favorites.mappers.FavoriteItemMapper
import kz.zenleria.arbuzkz.favorites.presentation.FavoritesViewModel
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.profile.frequentproducts.domain.GetFrequentProductsUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import unnamed.Router

/**
 * Favourites: the local Room repository and the remote one are singles, so every screen and the
 * product cards share one favourites state (the loading items, the "changed" flag that makes the
 * favourites tab refresh). The pagination delegate and the view model are built per screen.
 */
val favoritesModule: Module = module {
    // Inside each definition lambda, this is the resolving Scope and it is the ParametersHolder.
    // Every function below takes both, so all are called the same way.
    viewModel { createFavoritesViewModel(this, it) }
    // Created on first request, together with a mapper from the factory below; every later request
    // returns that same object.
    single<FavoritesRepository> { createFavoritesRepository(this, it) }
    single<FavoritesAPIRepositoryInterface> { createFavoritesApiRepository(this, it) }
    // This is a factory, but the Room repository keeps the one mapper it received when it was
    // created; only other callers get fresh mappers.
    factory { createFavoriteItemMapper(this, it) }
    factory { createFavoritePaginationDelegate(this, it) }
    factory { createGetFavoriteProductsUseCase(this, it) }
    factory { createSyncFavoritesUseCase(this, it) }
    factory { createFetchFavoritesUseCase(this, it) }
    factory { createGetFavoritesFlowUseCase(this, it) }
    factory { createGetLocalFavoriteItemsUseCase(this, it) }
    factory { createToggleFavoriteStateUseCase(this, it) }
    factory { createIsFavoritesRefreshingUseCase(this, it) }
    factory { createUpdateFavoritesValueUseCase(this, it) }
}

/**
 * The pagination delegate is a factory, so each view model instance owns its own paging state
 * while the favourites data behind it stays shared.
 */
fun createFavoritesViewModel(scope: Scope, parameters: ParametersHolder) = FavoritesViewModel(
    scope.get<ProductListDelegate>(),
    scope.get<FavoritePaginationDelegate>(),
    scope.get<Router>(),
    scope.get<OnBoardingManager>(),
    scope.get<GetFrequentProductsUseCase>(),
    scope.get<IsFavoritesRefreshingUseCase>(),
    scope.get<GetFavoritesFlowUseCase>(),
    scope.get<GetBasketFlowUseCase>(),
    scope.get<GetUserUseCase>(),
)

/**
 * The return type is widened to FavoritesRepository, the type the single is registered under and
 * the type the use cases below ask for.
 */
fun createFavoritesRepository(scope: Scope, parameters: ParametersHolder): FavoritesRepository =
    FavoritesRoomRepository(scope.get<FavoriteItemMapper>(), scope.get<FavoritesDatabase>())

/**
 * The two network services are resolved separately. The result is exposed only as
 * FavoritesAPIRepositoryInterface, so asking the container for FavoritesAPIRepository itself finds
 * nothing.
 */
fun createFavoritesApiRepository(scope: Scope, parameters: ParametersHolder): FavoritesAPIRepositoryInterface =
    FavoritesAPIRepository(scope.get<FavoriteService>(), scope.get<ShopService>(), scope.get<ProductMapper>())

fun createFavoriteItemMapper(scope: Scope, parameters: ParametersHolder) = FavoriteItemMapper()

fun createFavoritePaginationDelegate(scope: Scope, parameters: ParametersHolder) =
    FavoritePaginationDelegate(scope.get<GetFavoriteProductsUseCase>())

fun createGetFavoriteProductsUseCase(scope: Scope, parameters: ParametersHolder) =
    GetFavoriteProductsUseCase(scope.get<FavoritesAPIRepositoryInterface>())

fun createSyncFavoritesUseCase(scope: Scope, parameters: ParametersHolder) =
    SyncFavoritesUseCase(scope.get<FavoritesAPIRepositoryInterface>())

fun createFetchFavoritesUseCase(scope: Scope, parameters: ParametersHolder) =
    FetchFavoritesUseCase(scope.get<FavoritesAPIRepositoryInterface>())

fun createGetFavoritesFlowUseCase(scope: Scope, parameters: ParametersHolder) =
    GetFavoritesFlowUseCase(scope.get<FavoritesRepository>())

fun createGetLocalFavoriteItemsUseCase(scope: Scope, parameters: ParametersHolder) =
    GetLocalFavoriteItemsUseCase(scope.get<FavoritesRepository>())

/**
 * The only use case given both favourites repositories, and also the basket and user repositories.
 */
fun createToggleFavoriteStateUseCase(scope: Scope, parameters: ParametersHolder) =
    ToggleFavoriteStateUseCase(
        scope.get<FavoritesRepository>(),
        scope.get<BasketRepository>(),
        scope.get<UserRepository>(),
        scope.get<FavoritesAPIRepositoryInterface>(),
    )

fun createIsFavoritesRefreshingUseCase(scope: Scope, parameters: ParametersHolder) =
    IsFavoritesRefreshingUseCase(scope.get<FavoritesAPIRepositoryInterface>())

fun createUpdateFavoritesValueUseCase(scope: Scope, parameters: ParametersHolder) =
    UpdateFavoritesValueUseCase(scope.get<FavoritesRepository>())
