/*
 * Registers the home screen's dependencies with Koin: one shared HomeAPIRepository bound to
 * HomeRepository, a set of use cases built anew on each request, and the view models for the home
 * screen, its bottom sheets, the banner carousel and the alert dialog. Every definition forwards
 * to a private provider value of type (Scope, ParametersHolder) -> T. Each provider pulls its
 * dependencies from the scope by class with a null qualifier and calls the constructor with
 * positional arguments. Use cases wrap either HomeRepository or StoreRepository, and view models
 * combine them with Router and other services from the container. Only the cashback bottom sheet
 * and alert dialog view models read injection parameters, and both expect an Args object at
 * position 0.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketQuantitiesUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketLocalUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.UpdateCartQuantityUseCase
import kz.zenleria.arbuzkz.core.network.HomeBannersService
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.core.network.StorylyService
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogFragment
import kz.zenleria.arbuzkz.dialog.ZenleriaAlertDialogViewModel
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackBadgeUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.UpdateFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.home.data.mappers.ApiMegaBannerComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiPageInfoMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiProductListComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiStorylyComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiTileComponentMapper
import kz.zenleria.arbuzkz.home.data.repository.HomeAPIRepository
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository
import kz.zenleria.arbuzkz.home.domain.usecase.ChangeScooterPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.FetchHybridPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFreedomCashbackNotificationUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHomeBannersUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHomeComponentsPagedUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetPublicationShelfProductsUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetScooterPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetStartupBannerUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetUnreadMessagesFastButtonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.MarkAsViewedStartUpBannerUseCase
import kz.zenleria.arbuzkz.home.presentation.HomeViewModel
import kz.zenleria.arbuzkz.home.presentation.arbuzchef.ZenleriaChefViewModel
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryViewModel
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.PolygonWarningViewModel
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback.FreedomCashbackNotificationBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback.FreedomCashbackNotificationBottomSheetViewModel
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.HomeBannerCarrouselViewModel
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository
import kz.zenleria.arbuzkz.store.domain.usecase.GetStoresUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import unnamed.QueuedBottomSheetManager
import unnamed.Router
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication

/**
 * Each definition wraps its provider in a lambda instead of passing the provider value itself. The
 * module block runs while homeSectionsModule is being initialized, which happens before the
 * provider vals declared further down get their values. The lambdas read those vals only when Koin
 * resolves an instance, and by then every top-level val in the file has been set.
 */
private val homeSectionsModule = module {
    // single gives one HomeAPIRepository per Koin container. It is created on first resolution and
    // shared by all seven HomeRepository-based use cases defined in this module.
    single<HomeRepository> { provideHomeRepository(this, it) }
    // factory builds a new use case on every resolution. Each consumer therefore gets its own
    // instance, while the repository inside stays the shared singleton.
    factory { provideGetHomeComponentsPagedUseCase(this, it) }
    factory { provideGetPublicationShelfProductsUseCase(this, it) }
    factory { provideGetStartupBannerUseCase(this, it) }
    factory { provideGetFreedomCashbackNotificationUseCase(this, it) }
    factory { provideGetHomeBannersUseCase(this, it) }
    factory { provideMarkAsViewedStartUpBannerUseCase(this, it) }
    // Like the factories above, this one passes `it`, the caller's parameters, to a provider that
    // ignores them.
    factory { provideGetUnreadMessagesFastButtonUseCase(this, it) }
    // This and the next four factories wrap StoreRepository, for which this module has no
    // definition. Resolving them makes Koin throw unless the container holds a StoreRepository
    // from another module.
    factory { provideGetHybridPolygonFlowUseCase(this, it) }
    factory { provideGetScooterPolygonFlowUseCase(this, it) }
    factory { provideChangeScooterPolygonUseCase(this, it) }
    factory { provideGetHybridPolygonRemoteUseCase(this, it) }
    factory { provideFetchHybridPolygonUseCase(this, it) }
    // A viewModel definition ties each instance to the requesting ViewModelStoreOwner. The
    // instance is reused for that owner rather than rebuilt on each injection like the factories
    // above.
    viewModel { providePolygonWarningViewModel(this, it) }
    viewModel { provideExpressDeliveryViewModel(this, it) }
    viewModel { provideZenleriaChefViewModel(this, it) }
    // HomeViewModel is the heaviest definition, and its provider resolves most of the use cases
    // registered above.
    viewModel { provideHomeViewModel(this, it) }
    viewModel { provideHomeBannerCarrouselViewModel(this, it) }
    // This definition and the next one pass `it` to providers that read a fragment Args object
    // from the first injection parameter.
    viewModel { provideFreedomCashbackNotificationBottomSheetViewModel(this, it) }
    viewModel { provideZenleriaAlertDialogViewModel(this, it) }
}

/**
 * Exposed as a list so callers can load it together with other module lists. It holds only
 * homeSectionsModule.
 */
val homeModule: List<Module> = listOf(homeSectionsModule)

/**
 * Builds the single HomeAPIRepository from five services and seven mappers and ignores its
 * parameters. The constructor order differs from the order of retrieval. homeBannersService is
 * fetched tenth but passed fifth, and pageInfoMapper is passed before productMapper although it is
 * fetched after it. When editing, the positional arguments, not the local order, must match the
 * HomeAPIRepository constructor.
 */
private val provideHomeRepository: (Scope, ParametersHolder) -> HomeRepository =
    {
        scope: Scope,
        _: ParametersHolder,
        ->
        val userService = scope.get<UserService>(UserService::class, null)
        val shopService = scope.get<ShopService>(ShopService::class, null)
        val messagesService = scope.get<MessagesService>(MessagesService::class, null)
        val storylyService = scope.get<StorylyService>(StorylyService::class, null)
        val megaBannerMapper = scope.get<ApiMegaBannerComponentMapper>(ApiMegaBannerComponentMapper::class, null)
        val productListMapper = scope.get<ApiProductListComponentMapper>(ApiProductListComponentMapper::class, null)
        val shelfProductMapper = scope.get<ShelfProductMapper>(ShelfProductMapper::class, null)
        val productMapper = scope.get<ProductMapper>(ProductMapper::class, null)
        val pageInfoMapper = scope.get<ApiPageInfoMapper>(ApiPageInfoMapper::class, null)
        val homeBannersService = scope.get<HomeBannersService>(HomeBannersService::class, null)
        val tileMapper = scope.get<ApiTileComponentMapper>(ApiTileComponentMapper::class, null)
        val storylyMapper = scope.get<ApiStorylyComponentMapper>(ApiStorylyComponentMapper::class, null)
        HomeAPIRepository(
            userService,
            shopService,
            messagesService,
            storylyService,
            homeBannersService,
            megaBannerMapper,
            productListMapper,
            shelfProductMapper,
            pageInfoMapper,
            productMapper,
            tileMapper,
            storylyMapper,
        )
    }

/**
 * Every HomeRepository-based provider resolves the repository by class with a null qualifier. They
 * all receive the singleton from the single definition, so paged home components and the other
 * home data come from one repository instance.
 */
private val provideGetHomeComponentsPagedUseCase: (Scope, ParametersHolder) -> GetHomeComponentsPagedUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetHomeComponentsPagedUseCase(
            scope.get<HomeRepository>(HomeRepository::class, null),
        )
    }

/**
 * Scooter polygon changes go through StoreRepository, not HomeRepository. HomeViewModel is the
 * only consumer in this module.
 */
private val provideChangeScooterPolygonUseCase: (Scope, ParametersHolder) -> ChangeScooterPolygonUseCase =
    { scope: Scope, _: ParametersHolder ->
        ChangeScooterPolygonUseCase(
            scope.get<StoreRepository>(
                StoreRepository::class,
                null,
            ),
        )
    }

/**
 * A one-argument provider over StoreRepository that discards any parameters passed by the caller.
 */
private val provideGetHybridPolygonRemoteUseCase: (Scope, ParametersHolder) -> GetHybridPolygonRemoteUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetHybridPolygonRemoteUseCase(
            scope.get<StoreRepository>(
                StoreRepository::class,
                null,
            ),
        )
    }

/**
 * Resolved by HomeViewModel's provider, so each new HomeViewModel gets a new instance of this use
 * case.
 */
private val provideFetchHybridPolygonUseCase: (Scope, ParametersHolder) -> FetchHybridPolygonUseCase =
    { scope: Scope, _: ParametersHolder ->
        FetchHybridPolygonUseCase(
            scope.get<StoreRepository>(
                StoreRepository::class,
                null,
            ),
        )
    }

/**
 * Needs only Router. Because the definition is a viewModel, one instance serves each owner that
 * requests it.
 */
private val providePolygonWarningViewModel: (Scope, ParametersHolder) -> PolygonWarningViewModel =
    { scope: Scope, _: ParametersHolder ->
        PolygonWarningViewModel(
            scope.get<Router>(
                Router::class,
                null,
            ),
        )
    }

/**
 * Has the same shape as the polygon warning provider: a Router and nothing else, with parameters
 * ignored.
 */
private val provideExpressDeliveryViewModel: (Scope, ParametersHolder) -> ExpressDeliveryViewModel =
    { scope: Scope, _: ParametersHolder ->
        ExpressDeliveryViewModel(
            scope.get<Router>(
                Router::class,
                null,
            ),
        )
    }

/**
 * Combines Router with two basket use cases that this module does not define. If either is missing
 * from the container, Koin throws when this view model is first requested.
 */
private val provideZenleriaChefViewModel: (Scope, ParametersHolder) -> ZenleriaChefViewModel =
    { scope: Scope, _: ParametersHolder ->
        ZenleriaChefViewModel(
            scope.get<Router>(
                Router::class,
                null,
            ),
            scope.get<FetchBasketQuantitiesUseCase>(
                FetchBasketQuantitiesUseCase::class,
                null,
            ),
            scope.get<FetchBasketUseCase>(
                FetchBasketUseCase::class,
                null,
            ),
        )
    }

/**
 * Resolves 26 dependencies into locals, in the order listed, before calling the constructor. The
 * first missing definition aborts creation of the view model. The factory-defined use cases among
 * them are built anew for each HomeViewModel, and the HomeRepository-backed ones all wrap the same
 * singleton. The constructor takes the values in a different order, starting with the
 * QueuedBottomSheetManager held in homeDependency and then productListDelegate and router. Any
 * change must follow the HomeViewModel constructor's parameter order, not the order of the locals.
 */
private val provideHomeViewModel: (Scope, ParametersHolder) -> HomeViewModel =
    { scope: Scope, _: ParametersHolder ->
        val router = scope.get<Router>(Router::class, null)
        val onBoardingManager = scope.get<OnBoardingManager>(OnBoardingManager::class, null)
        val productListDelegate = scope.get<ProductListDelegate>(ProductListDelegate::class, null)
        val getPublicationShelfProductsUseCase = scope.get<GetPublicationShelfProductsUseCase>(
            GetPublicationShelfProductsUseCase::class,
            null,
        )
        val getStoresUseCase = scope.get<GetStoresUseCase>(GetStoresUseCase::class, null)
        val getStartupBannerUseCase = scope.get<GetStartupBannerUseCase>(GetStartupBannerUseCase::class, null)
        val getFreedomCashbackNotificationUseCase = scope.get<GetFreedomCashbackNotificationUseCase>(
            GetFreedomCashbackNotificationUseCase::class,
            null,
        )
        val getFavoritesFlowUseCase = scope.get<GetFavoritesFlowUseCase>(GetFavoritesFlowUseCase::class, null)
        val getBasketFlowUseCase = scope.get<GetBasketFlowUseCase>(GetBasketFlowUseCase::class, null)
        val getBasketLocalUseCase = scope.get<GetBasketLocalUseCase>(GetBasketLocalUseCase::class, null)
        val getDiscountUseCase = scope.get<GetDiscountUseCase>(GetDiscountUseCase::class, null)
        val getUnreadMessagesFastButtonUseCase = scope.get<GetUnreadMessagesFastButtonUseCase>(
            GetUnreadMessagesFastButtonUseCase::class,
            null,
        )
        val markAsViewedStartUpBannerUseCase = scope.get<MarkAsViewedStartUpBannerUseCase>(
            MarkAsViewedStartUpBannerUseCase::class,
            null,
        )
        val getSessionAddressUseCase = scope.get<GetSessionAddressUseCase>(GetSessionAddressUseCase::class, null)
        val getUserUseCase = scope.get<GetUserUseCase>(GetUserUseCase::class, null)
        val getFriendsDiscountUseCase = scope.get<GetFriendsDiscountUseCase>(GetFriendsDiscountUseCase::class, null)
        val getHybridPolygonFlowUseCase =
            scope.get<GetHybridPolygonFlowUseCase>(GetHybridPolygonFlowUseCase::class, null)
        val fetchHybridPolygonUseCase = scope.get<FetchHybridPolygonUseCase>(FetchHybridPolygonUseCase::class, null)
        val selectStoreUseCase = scope.get<SelectStoreUseCase>(SelectStoreUseCase::class, null)
        val updateCartQuantityUseCase = scope.get<UpdateCartQuantityUseCase>(UpdateCartQuantityUseCase::class, null)
        val getScooterPolygonFlowUseCase =
            scope.get<GetScooterPolygonFlowUseCase>(GetScooterPolygonFlowUseCase::class, null)
        val changeScooterPolygonUseCase =
            scope.get<ChangeScooterPolygonUseCase>(ChangeScooterPolygonUseCase::class, null)
        val getHomeComponentsPagedUseCase = scope.get<GetHomeComponentsPagedUseCase>(
            GetHomeComponentsPagedUseCase::class,
            null,
        )
        val homeDependency = scope.get<QueuedBottomSheetManager>(QueuedBottomSheetManager::class, null)
        val getFreedomCashbackBadgeUseCase = scope.get<GetFreedomCashbackBadgeUseCase>(
            GetFreedomCashbackBadgeUseCase::class,
            null,
        )
        val updateFreedomCashbackForUserUseCase = scope.get<UpdateFreedomCashbackForUserUseCase>(
            UpdateFreedomCashbackForUserUseCase::class,
            null,
        )
        HomeViewModel(
            homeDependency,
            productListDelegate,
            router,
            onBoardingManager,
            getPublicationShelfProductsUseCase,
            getStoresUseCase,
            getStartupBannerUseCase,
            getFreedomCashbackNotificationUseCase,
            markAsViewedStartUpBannerUseCase,
            getBasketLocalUseCase,
            getUnreadMessagesFastButtonUseCase,
            getSessionAddressUseCase,
            getFriendsDiscountUseCase,
            selectStoreUseCase,
            fetchHybridPolygonUseCase,
            updateCartQuantityUseCase,
            changeScooterPolygonUseCase,
            getHomeComponentsPagedUseCase,
            getFreedomCashbackBadgeUseCase,
            updateFreedomCashbackForUserUseCase,
            getUserUseCase,
            getHybridPolygonFlowUseCase,
            getScooterPolygonFlowUseCase,
            getFavoritesFlowUseCase,
            getBasketFlowUseCase,
            getDiscountUseCase,
        )
    }

/**
 * scope.androidApplication() needs the Koin container to have been started with an Android
 * context. This is the only view model in this module that resolves GetHomeBannersUseCase and
 * AddToBasketUseCase.
 */
private val provideHomeBannerCarrouselViewModel: (Scope, ParametersHolder) -> HomeBannerCarrouselViewModel =
    { scope: Scope, _: ParametersHolder ->
        HomeBannerCarrouselViewModel(
            scope.androidApplication(),
            scope.get<SavedStateHandle>(SavedStateHandle::class, null),
            scope.get<AddToBasketUseCase>(AddToBasketUseCase::class, null),
            scope.get<GetHomeBannersUseCase>(GetHomeBannersUseCase::class, null),
            scope.get<GetBasketFlowUseCase>(GetBasketFlowUseCase::class, null),
            scope.get<GetDiscountUseCase>(GetDiscountUseCase::class, null),
            scope.get<GetFriendsDiscountUseCase>(GetFriendsDiscountUseCase::class, null),
        )
    }

/**
 * params.elementAt(0, ...) takes the first injection parameter as the fragment's Args. The caller
 * must pass that Args when requesting this view model. The saved-state handle is passed first,
 * then Router, then args.
 */
private val provideFreedomCashbackNotificationBottomSheetViewModel: (Scope, ParametersHolder) -> FreedomCashbackNotificationBottomSheetViewModel =
    { scope: Scope, params: ParametersHolder ->
        val args = params.elementAt<FreedomCashbackNotificationBottomSheetFragment.Args>(
            0,
            FreedomCashbackNotificationBottomSheetFragment.Args::class,
        )
        FreedomCashbackNotificationBottomSheetViewModel(
            scope.get<SavedStateHandle>(
                SavedStateHandle::class,
                null,
            ),
            scope.get<Router>(Router::class, null),
            args,
        )
    }

/**
 * Uses the same parameter rule as the cashback sheet, with Args at position 0. The arguments are
 * passed as args, router, then the saved-state handle, the reverse of the cashback sheet's order.
 */
private val provideZenleriaAlertDialogViewModel: (Scope, ParametersHolder) -> ZenleriaAlertDialogViewModel =
    { scope: Scope, params: ParametersHolder ->
        val args = params.elementAt<ZenleriaAlertDialogFragment.Args>(0, ZenleriaAlertDialogFragment.Args::class)
        val viewModelDependency = scope.get<SavedStateHandle>(SavedStateHandle::class, null)
        val router = scope.get<Router>(Router::class, null)
        ZenleriaAlertDialogViewModel(args, router, viewModelDependency)
    }

/**
 * Wraps the shared HomeRepository. HomeViewModel is the only consumer in this module.
 */
private val provideGetPublicationShelfProductsUseCase: (Scope, ParametersHolder) -> GetPublicationShelfProductsUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetPublicationShelfProductsUseCase(
            scope.get<HomeRepository>(
                HomeRepository::class,
                null,
            ),
        )
    }

/**
 * Reads the startup banner through the same repository instance that
 * MarkAsViewedStartUpBannerUseCase uses, and HomeViewModel holds both.
 */
private val provideGetStartupBannerUseCase: (Scope, ParametersHolder) -> GetStartupBannerUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetStartupBannerUseCase(
            scope.get<HomeRepository>(
                HomeRepository::class,
                null,
            ),
        )
    }

/**
 * Provides the cashback notification data through HomeRepository, separate from the badge and
 * update use cases that HomeViewModel gets elsewhere.
 */
private val provideGetFreedomCashbackNotificationUseCase: (Scope, ParametersHolder) -> GetFreedomCashbackNotificationUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetFreedomCashbackNotificationUseCase(
            scope.get<HomeRepository>(
                HomeRepository::class,
                null,
            ),
        )
    }

/**
 * Unlike the other HomeRepository-based use cases, this one also takes GetDiscountUseCase, which
 * is resolved from the container each time this factory runs.
 */
private val provideGetHomeBannersUseCase: (Scope, ParametersHolder) -> GetHomeBannersUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetHomeBannersUseCase(
            scope.get<HomeRepository>(
                HomeRepository::class,
                null,
            ),
            scope.get<GetDiscountUseCase>(GetDiscountUseCase::class, null),
        )
    }

/**
 * Receives the same HomeRepository singleton as GetStartupBannerUseCase, so both use cases act on
 * one repository object.
 */
private val provideMarkAsViewedStartUpBannerUseCase: (Scope, ParametersHolder) -> MarkAsViewedStartUpBannerUseCase =
    { scope: Scope, _: ParametersHolder ->
        MarkAsViewedStartUpBannerUseCase(
            scope.get<HomeRepository>(
                HomeRepository::class,
                null,
            ),
        )
    }

/**
 * Unread-message data for the fast button also comes from HomeRepository, which was built with
 * MessagesService among its dependencies.
 */
private val provideGetUnreadMessagesFastButtonUseCase: (Scope, ParametersHolder) -> GetUnreadMessagesFastButtonUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetUnreadMessagesFastButtonUseCase(
            scope.get<HomeRepository>(
                HomeRepository::class,
                null,
            ),
        )
    }

/**
 * Builds the hybrid polygon flow use case over StoreRepository. HomeViewModel gets it together
 * with FetchHybridPolygonUseCase.
 */
private val provideGetHybridPolygonFlowUseCase: (Scope, ParametersHolder) -> GetHybridPolygonFlowUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetHybridPolygonFlowUseCase(
            scope.get<StoreRepository>(
                StoreRepository::class,
                null,
            ),
        )
    }

/**
 * Builds the scooter polygon flow use case over StoreRepository. HomeViewModel pairs it with
 * ChangeScooterPolygonUseCase, and both wrap whatever StoreRepository the container supplies.
 */
private val provideGetScooterPolygonFlowUseCase: (Scope, ParametersHolder) -> GetScooterPolygonFlowUseCase =
    { scope: Scope, _: ParametersHolder ->
        GetScooterPolygonFlowUseCase(
            scope.get<StoreRepository>(
                StoreRepository::class,
                null,
            ),
        )
    }
