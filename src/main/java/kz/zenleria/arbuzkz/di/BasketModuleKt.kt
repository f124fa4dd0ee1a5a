/*
 * Registers the basket feature with the Koin container: one shared BasketRepository built from the
 * cart service, the favorites database, the user repository and an analytics delegate, plus use
 * cases that wrap it and the BasketViewModel that consumes them. Use cases are factories, so each
 * injection gets a fresh wrapper, but all of them reach the same repository instance, which is
 * where basket state is shared. Every get call resolves lazily when its definition is first
 * requested, so Koin throws then if no loaded module supplies a requested type. The two modules
 * are exported together as basketModule so callers can load the pair in one step.
 */
@file:JvmName("BasketModuleKt")

package kz.zenleria.arbuzkz.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kz.zenleria.arbuzkz.basket.data.BasketRepositoryImpl
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.CheckBasketAlcoholUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.ClearBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketQuantitiesUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketLocalUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketQuantitiesFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketQuantityMessageFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetLastDeliveryAddressUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.RemoveFromBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.UpdateCartQuantityUseCase
import kz.zenleria.arbuzkz.basket.presenetation.BasketViewModel
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.favorites.data.FavoritesDatabase
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ChangeScooterPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.FetchHybridPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetScooterPolygonFlowUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersFlowUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetBasketRecommendationsUseCase
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetRecommendationsUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.arbuzkz.tracking.controller.BasketRepositoryAnalyticsDelegate
import kz.zenleria.arbuzkz.tracking.controller.BasketRepositoryAnalyticsDelegateImpl
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.Router

/**
 * Holds definitions that the view module depends on, such as ClearBasketUseCase, so it must be
 * loaded whenever basketViewModule is.
 */
public val basketCommonModule: Module = module {
   single<BasketRepository> {
      // Because this block runs only once for the single definition, the scope lives as long as
      // the container. Dispatchers.Main makes coroutines launched in it start on the main thread
      // unless they switch context. SupervisorJob keeps one failed child coroutine from cancelling
      // its siblings or the scope.
      val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
      val service: CartService = get<CartService>()
      val database: FavoritesDatabase = get<FavoritesDatabase>()
      val repository: UserRepository = get<UserRepository>()
      // The delegate is a factory, but it is captured here inside a single, so the repository
      // keeps the one delegate created at its construction.
      val delegate: BasketRepositoryAnalyticsDelegate = get<BasketRepositoryAnalyticsDelegate>()
      BasketRepositoryImpl(service, scope, database, repository, delegate)
   }

   // A new delegate is built on each resolution, each wrapping whatever UserRepository the
   // container provides.
   factory<BasketRepositoryAnalyticsDelegate> {
      BasketRepositoryAnalyticsDelegateImpl(get<UserRepository>())
   }

   // Adding and removing both take the catalog repository alongside the basket repository. This
   // module does not define CatalogRepository, so it must come from another loaded module.
   factory {
      AddToBasketUseCase(get<BasketRepository>(), get<CatalogRepository>())
   }

   factory {
      RemoveFromBasketUseCase(get<BasketRepository>(), get<CatalogRepository>())
   }

   factory {
      ClearBasketUseCase(get<BasketRepository>())
   }

   factory {
      CheckBasketAlcoholUseCase(get<BasketRepository>())
   }
}

/**
 * These use cases each take only the shared BasketRepository, so they differ only in which
 * repository behaviour they expose, not in where state lives.
 */
public val basketViewModule: Module = module {
   factory {
      FetchBasketUseCase(get<BasketRepository>())
   }

   factory {
      GetBasketLocalUseCase(get<BasketRepository>())
   }

   factory {
      GetBasketFlowUseCase(get<BasketRepository>())
   }

   factory {
      GetBasketQuantitiesFlowUseCase(get<BasketRepository>())
   }

   factory {
      GetBasketQuantityMessageFlowUseCase(get<BasketRepository>())
   }

   factory {
      FetchBasketQuantitiesUseCase(get<BasketRepository>())
   }

   factory {
      GetLastDeliveryAddressUseCase(get<BasketRepository>())
   }

   factory {
      UpdateCartQuantityUseCase(get<BasketRepository>())
   }

   // The viewModel definition ties the instance to the Android ViewModel lifecycle rather than
   // creating it on every request. Dependencies are resolved up front into locals before the
   // constructor call, so a missing definition fails here before any BasketViewModel exists.
   viewModel {
      val router: Router = get<Router>()
      val productListDelegate: ProductListDelegate = get<ProductListDelegate>()
      val getBasketFlowUseCase: GetBasketFlowUseCase = get<GetBasketFlowUseCase>()
      val getSessionAddressUseCase: GetSessionAddressUseCase = get<GetSessionAddressUseCase>()
      val getBasketRecommendationsUseCase: GetBasketRecommendationsUseCase = get<GetBasketRecommendationsUseCase>()
      val clearBasketUseCase: ClearBasketUseCase = get<ClearBasketUseCase>()
      val getEditableOrdersFlowUseCase: GetEditableOrdersFlowUseCase = get<GetEditableOrdersFlowUseCase>()
      val getRecommendationsUseCase: GetRecommendationsUseCase = get<GetRecommendationsUseCase>()
      val getHybridPolygonFlowUseCase: GetHybridPolygonFlowUseCase = get<GetHybridPolygonFlowUseCase>()
      val selectStoreUseCase: SelectStoreUseCase = get<SelectStoreUseCase>()
      val getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase = get<GetHybridPolygonRemoteUseCase>()
      val fetchHybridPolygonUseCase: FetchHybridPolygonUseCase = get<FetchHybridPolygonUseCase>()
      val fetchBasketUseCase: FetchBasketUseCase = get<FetchBasketUseCase>()
      val getEditableOrdersUseCase: GetEditableOrdersUseCase = get<GetEditableOrdersUseCase>()
      val getFriendsDiscountUseCase: GetFriendsDiscountUseCase = get<GetFriendsDiscountUseCase>()
      val getFavoritesFlowUseCase: GetFavoritesFlowUseCase = get<GetFavoritesFlowUseCase>()
      val getUserUseCase: GetUserUseCase = get<GetUserUseCase>()
      val onBoardingManager: OnBoardingManager = get<OnBoardingManager>()
      val changeScooterPolygonUseCase: ChangeScooterPolygonUseCase = get<ChangeScooterPolygonUseCase>()
      val getScooterPolygonFlowUseCase: GetScooterPolygonFlowUseCase = get<GetScooterPolygonFlowUseCase>()
      // Arguments are passed positionally, so this order must follow BasketViewModel's constructor
      // rather than the order in which the locals were resolved above. Adding or reordering a
      // dependency means changing both the constructor and this list together.
      BasketViewModel(
         router,
         onBoardingManager,
         productListDelegate,
         getBasketFlowUseCase,
         fetchBasketUseCase,
         clearBasketUseCase,
         getBasketRecommendationsUseCase,
         getEditableOrdersUseCase,
         getFriendsDiscountUseCase,
         getRecommendationsUseCase,
         selectStoreUseCase,
         getHybridPolygonRemoteUseCase,
         fetchHybridPolygonUseCase,
         getUserUseCase,
         changeScooterPolygonUseCase,
         getHybridPolygonFlowUseCase,
         getScooterPolygonFlowUseCase,
         getSessionAddressUseCase,
         getEditableOrdersFlowUseCase,
         getFavoritesFlowUseCase
      )
   }
}

/**
 * The common module comes first in the list, but Koin resolves definitions lazily, so the order
 * matters only if two modules define the same type.
 */
public val basketModule: List<Module> = listOf(basketCommonModule, basketViewModule)
