package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.CheckBasketAlcoholUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketLocalUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.RemoveFromBasketUseCase
import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.ToggleFavoriteStateUseCase
import kz.zenleria.arbuzkz.home.data.mappers.ApiMegaBannerComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiPageInfoMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiProductListComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiStorylyComponentMapper
import kz.zenleria.arbuzkz.home.data.mappers.ApiTileComponentMapper
import kz.zenleria.arbuzkz.home.domain.usecase.FetchActualSessionAddressUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.details.data.ProductAPIRepository
import kz.zenleria.arbuzkz.product.details.domain.FetchProductDetailsUseCase
import kz.zenleria.arbuzkz.product.details.domain.GetProductDetailsUseCase
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsViewModel
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputViewModel
import kz.zenleria.arbuzkz.product.mappers.PharmPropertyMapper
import kz.zenleria.arbuzkz.product.mappers.ProductBonusMapper
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductLabelMapper
import kz.zenleria.arbuzkz.product.mappers.ShelfProductMapper
import kz.zenleria.arbuzkz.product.repository.ProductRepository
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetProductRecommendationUseCase
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.reviews.domain.usecase.CheckUserCanReviewProductUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import unnamed.Dd1
import unnamed.MN0
import unnamed.O42
import unnamed.Qj0
import unnamed.Router
import unnamed.Uh0
import unnamed.Vs
import unnamed.bA1
import unnamed.bX1
import unnamed.dX1
import unnamed.kd2
import unnamed.oF2
import unnamed.p9
import unnamed.sS0
import unnamed.si0
import unnamed.zv1

val productModule: Dd1 = MN0.K(::defineProductModule)

private fun defineProductModule(module: Dd1) {
    val __rootScopeQualifier: kd2 = dX1.c
    val __beanKind: sS0 = sS0.Singleton
    val __emptyQualifierSet = emptyList<Nothing>()
    // ProductRepository is the only Singleton in this module, so every consumer shares one
    // instance. All other definitions below use the Factory kind and build a new object on each
    // resolution.
    val __productsRepositoryBeanDef = Vs(__rootScopeQualifier,
  ProductRepository::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductRepository(_parameters) }, __beanKind, __emptyQualifierSet)
    // The singleton definition is wrapped in O42, while every Factory definition is wrapped in
    // Qj0. Keep the wrapper matched to the bean kind when changing either one.
    val __productsRepositoryFactory = O42(__productsRepositoryBeanDef)
    // The repository is registered first. Only afterwards is it optionally queued for eager
    // creation, so the queued factory is always one the module already knows.
    module.a(__productsRepositoryFactory)
    // eager singletons are also queued for creation at start
    if (module.a) {
        module.b(__productsRepositoryFactory)
    }
    val __productListDelegateBeanDef = Vs(__rootScopeQualifier,
  ProductListDelegate::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductListDelegate(_parameters) }, sS0.Factory, __emptyQualifierSet)
    // ProductListDelegate is a Factory, so each screen that resolves it gets its own delegate.
    // Callers do not share one.
    module.a(Qj0(__productListDelegateBeanDef))
    val __getProductDetailsUseCaseBeanDef = Vs(__rootScopeQualifier,
  GetProductDetailsUseCase::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createGetProductDetailsUseCase(_parameters) }, sS0.Factory, __emptyQualifierSet)
    // GetProductDetailsUseCase and FetchProductDetailsUseCase are built from the same three
    // repositories. Only the classes themselves differ.
    module.a(Qj0(__getProductDetailsUseCaseBeanDef))
    val __fetchProductDetailsUseCaseBeanDef = Vs(__rootScopeQualifier,
  FetchProductDetailsUseCase::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createFetchProductDetailsUseCase(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__fetchProductDetailsUseCaseBeanDef))
    val __shelfProductLabelMapperBeanDef = Vs(__rootScopeQualifier,
  ShelfProductLabelMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createShelfProductLabelMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__shelfProductLabelMapperBeanDef))
    // ProductMapper is a Factory. Each consumer therefore gets a fresh mapper along with its own
    // fresh set of four sub-mappers.
    val __productEntityMapperBeanDef = Vs(__rootScopeQualifier,
  ProductMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__productEntityMapperBeanDef))
    val __apiMegaBannerComponentMapperBeanDef = Vs(__rootScopeQualifier,
  ApiMegaBannerComponentMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createApiMegaBannerComponentMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__apiMegaBannerComponentMapperBeanDef))
    val __apiTileComponentMapperBeanDef = Vs(__rootScopeQualifier,
  ApiTileComponentMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createApiTileComponentMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__apiTileComponentMapperBeanDef))
    val __apiStorylyComponentMapperBeanDef = Vs(__rootScopeQualifier,
  ApiStorylyComponentMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createApiStorylyComponentMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__apiStorylyComponentMapperBeanDef))
    val __shelfProductMapperBeanDef = Vs(__rootScopeQualifier,
  ShelfProductMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createShelfProductMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__shelfProductMapperBeanDef))
    val __apiProductListComponentMapperBeanDef = Vs(__rootScopeQualifier,
  ApiProductListComponentMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createApiProductListComponentMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__apiProductListComponentMapperBeanDef))
    val __apiPageInfoMapperBeanDef = Vs(__rootScopeQualifier,
  ApiPageInfoMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createApiPageInfoMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__apiPageInfoMapperBeanDef))
    val __productBonusMapperBeanDef = Vs(__rootScopeQualifier,
  ProductBonusMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductBonusMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__productBonusMapperBeanDef))
    val __pharmPropertyMapperBeanDef = Vs(__rootScopeQualifier,
  PharmPropertyMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createPharmPropertyMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__pharmPropertyMapperBeanDef))
    val __productRatingMapperBeanDef = Vs(__rootScopeQualifier,
  ProductRatingMapper::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductRatingMapper(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__productRatingMapperBeanDef))
    // This definition resolves bA1 through createBuiltConfig. It is a Factory, so each resolution
    // runs a new builder.
    val __playerViewBeanDef = Vs(__rootScopeQualifier,
  bA1::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createBuiltConfig(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__playerViewBeanDef))
    // Both view models are Factory definitions that read runtime parameters. The caller must pass
    // those parameters at resolution time.
    val __productDetailsViewModelBeanDef = Vs(__rootScopeQualifier,
  ProductDetailsViewModel::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductDetailsViewModel(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__productDetailsViewModelBeanDef))
    val __productManualInputViewModelBeanDef = Vs(__rootScopeQualifier,
  ProductManualInputViewModel::class, null, { _scope: bX1, _parameters: zv1 -> _scope.createProductManualInputViewModel(_parameters) }, sS0.Factory, __emptyQualifierSet)
    module.a(Qj0(__productManualInputViewModelBeanDef))
}

fun bX1.createProductRepository(parameters: zv1): ProductRepository {
    return buildProductRepository(this, parameters)
}

fun bX1.createProductListDelegate(parameters: zv1): ProductListDelegate {
    return buildProductListDelegate(this, parameters)
}

fun bX1.createGetProductDetailsUseCase(parameters: zv1): GetProductDetailsUseCase {
    return buildGetProductDetailsUseCase(this, parameters)
}

fun bX1.createFetchProductDetailsUseCase(parameters: zv1): FetchProductDetailsUseCase {
    return buildFetchProductDetailsUseCase(this, parameters)
}

fun bX1.createShelfProductLabelMapper(parameters: zv1): ShelfProductLabelMapper {
    return buildShelfProductLabelMapper(this, parameters)
}

fun bX1.createProductMapper(parameters: zv1): ProductMapper {
    return buildProductMapper(this, parameters)
}

fun bX1.createApiMegaBannerComponentMapper(parameters: zv1): ApiMegaBannerComponentMapper {
    return buildApiMegaBannerComponentMapper(this, parameters)
}

fun bX1.createApiTileComponentMapper(parameters: zv1): ApiTileComponentMapper {
    return buildApiTileComponentMapper(this, parameters)
}

fun bX1.createApiStorylyComponentMapper(parameters: zv1): ApiStorylyComponentMapper {
    return buildApiStorylyComponentMapper(this, parameters)
}

fun bX1.createShelfProductMapper(parameters: zv1): ShelfProductMapper {
    return buildShelfProductMapper(this, parameters)
}

fun bX1.createApiProductListComponentMapper(parameters: zv1): ApiProductListComponentMapper {
    return buildApiProductListComponentMapper(this, parameters)
}

fun bX1.createApiPageInfoMapper(parameters: zv1): ApiPageInfoMapper {
    return buildApiPageInfoMapper(this, parameters)
}

fun bX1.createProductBonusMapper(parameters: zv1): ProductBonusMapper {
    return buildProductBonusMapper(this, parameters)
}

fun bX1.createPharmPropertyMapper(parameters: zv1): PharmPropertyMapper {
    return buildPharmPropertyMapper(this, parameters)
}

fun bX1.createProductRatingMapper(parameters: zv1): ProductRatingMapper {
    return buildProductRatingMapper(this, parameters)
}

/**
 * This is the only create function whose name does not match its bound type. Keep it paired with
 * buildBuiltConfig.
 */
fun bX1.createBuiltConfig(parameters: zv1): bA1 {
    return buildBuiltConfig(this, parameters)
}

fun bX1.createProductDetailsViewModel(parameters: zv1): ProductDetailsViewModel {
    return buildProductDetailsViewModel(this, parameters)
}

fun bX1.createProductManualInputViewModel(parameters: zv1): ProductManualInputViewModel {
    return buildProductManualInputViewModel(this, parameters)
}

/**
 * ProductAPIRepository is bound under the ProductRepository interface. Because the repository is a
 * singleton, the ProductMapper resolved here is created once and kept for the repository's whole
 * lifetime.
 */
private fun buildProductRepository(__this: bX1, __parameters: zv1): ProductRepository {
    return ProductAPIRepository(__this.a<ShopService>(ShopService::class, null,
            null), __this.a<ProductMapper>(ProductMapper::class, null, null))
}

private fun buildProductListDelegate(__this: bX1, __parameters: zv1): ProductListDelegate {
    // Arguments are positional, so their order must follow the ProductListDelegate constructor.
    // The order is add, remove, alcohol check, then favorite toggle.
    return ProductListDelegate(__this.a<AddToBasketUseCase>(AddToBasketUseCase::class,
            null, null), __this.a<RemoveFromBasketUseCase>(RemoveFromBasketUseCase::class,
            null, null), __this.a<CheckBasketAlcoholUseCase>(CheckBasketAlcoholUseCase::class,
            null, null), __this.a<ToggleFavoriteStateUseCase>(ToggleFavoriteStateUseCase::class,
            null, null))
}

private fun buildGetProductDetailsUseCase(__this: bX1, __parameters: zv1): GetProductDetailsUseCase {
    // All three repositories are resolved from the scope. ProductRepository is the shared
    // singleton, while BasketRepository and FavoritesRepository come from other modules.
    return GetProductDetailsUseCase(__this.a<ProductRepository>(ProductRepository::class,
            null, null), __this.a<BasketRepository>(BasketRepository::class, null,
            null), __this.a<FavoritesRepository>(FavoritesRepository::class, null,
            null))
}

private fun buildFetchProductDetailsUseCase(__this: bX1, __parameters: zv1): FetchProductDetailsUseCase {
    return FetchProductDetailsUseCase(__this.a<ProductRepository>(ProductRepository::class,
            null, null), __this.a<BasketRepository>(BasketRepository::class, null,
            null), __this.a<FavoritesRepository>(FavoritesRepository::class, null,
            null))
}

private fun buildShelfProductLabelMapper(__this: bX1, __parameters: zv1): ShelfProductLabelMapper {
    return ShelfProductLabelMapper()
}

private fun buildProductMapper(__this: bX1, __parameters: zv1): ProductMapper {
    // Each of these four mappers is a Factory. Building one ProductMapper therefore also builds
    // four new sub-mappers. The ShelfProductLabelMapper here is not the instance used by
    // ShelfProductMapper.
    return ProductMapper(__this.a<ProductBonusMapper>(ProductBonusMapper::class,
            null, null), __this.a<ShelfProductLabelMapper>(ShelfProductLabelMapper::class,
            null, null), __this.a<ProductRatingMapper>(ProductRatingMapper::class,
            null, null), __this.a<PharmPropertyMapper>(PharmPropertyMapper::class,
            null, null))
}

private fun buildApiMegaBannerComponentMapper(__this: bX1, __parameters: zv1): ApiMegaBannerComponentMapper {
    // The ProductMapper and ShelfProductMapper resolved here are fresh instances. Neither is
    // shared with the repository's mapper.
    return ApiMegaBannerComponentMapper(__this.a<ProductMapper>(ProductMapper::class,
            null, null), __this.a<ShelfProductMapper>(ShelfProductMapper::class,
            null, null))
}

private fun buildApiTileComponentMapper(__this: bX1, __parameters: zv1): ApiTileComponentMapper {
    return ApiTileComponentMapper()
}

private fun buildApiStorylyComponentMapper(__this: bX1, __parameters: zv1): ApiStorylyComponentMapper {
    return ApiStorylyComponentMapper()
}

private fun buildShelfProductMapper(__this: bX1, __parameters: zv1): ShelfProductMapper {
    // ShelfProductMapper gets its own ShelfProductLabelMapper. Resolving it twice yields two label
    // mappers.
    return ShelfProductMapper(__this.a<ShelfProductLabelMapper>(ShelfProductLabelMapper::class,
            null, null))
}

private fun buildApiProductListComponentMapper(__this: bX1, __parameters: zv1): ApiProductListComponentMapper {
    // Resolving this mapper resolves a new ShelfProductMapper, which in turn resolves a new
    // ShelfProductLabelMapper.
    return ApiProductListComponentMapper(__this.a<ShelfProductMapper>(ShelfProductMapper::class,
            null, null))
}

private fun buildApiPageInfoMapper(__this: bX1, __parameters: zv1): ApiPageInfoMapper {
    return ApiPageInfoMapper()
}

private fun buildProductBonusMapper(__this: bX1, __parameters: zv1): ProductBonusMapper {
    return ProductBonusMapper()
}

private fun buildPharmPropertyMapper(__this: bX1, __parameters: zv1): PharmPropertyMapper {
    return PharmPropertyMapper()
}

private fun buildProductRatingMapper(__this: bX1, __parameters: zv1): ProductRatingMapper {
    return ProductRatingMapper()
}

private fun buildBuiltConfig(__this: bX1, __parameters: zv1): bA1 {
    // Each call creates a new builder, so the one-shot guard below only trips if the same builder
    // is reused within this function.
    val __builder: Uh0 = Uh0(p9.i(__this))
    // the builder may build only once
    oF2.u(!__builder.p)
    // The flag is set before si0 is built. Any later attempt to build from this builder fails the
    // check above.
    __builder.p = true
    return si0(__builder)
}

private fun buildProductDetailsViewModel(__this: bX1, __parameters: zv1): ProductDetailsViewModel {
    // The first runtime parameter, at index 0, must be a ProductDetailsFragment.Args. Resolving
    // the view model without passing it, or with another type in that position, fails here before
    // any dependency is resolved.
    val args: ProductDetailsFragment.Args = __parameters.a<ProductDetailsFragment.Args>(0, ProductDetailsFragment.Args::class)
    // Dependencies are resolved into locals first, in an order unrelated to the constructor.
    // Changing the resolution order does not affect the constructor call below.
    val router: Router = __this.a<Router>(Router::class, null, null)
    val getBasketFlowUseCase: GetBasketFlowUseCase = __this.a<GetBasketFlowUseCase>(GetBasketFlowUseCase::class,
            null, null)
    val fetchProductDetailsUseCase: FetchProductDetailsUseCase = __this.a<FetchProductDetailsUseCase>(FetchProductDetailsUseCase::class,
            null, null)
    val getBasketLocalUseCase: GetBasketLocalUseCase = __this.a<GetBasketLocalUseCase>(GetBasketLocalUseCase::class,
            null, null)
    val addToBasketUseCase: AddToBasketUseCase = __this.a<AddToBasketUseCase>(AddToBasketUseCase::class,
            null, null)
    val removeFromBasketUseCase: RemoveFromBasketUseCase = __this.a<RemoveFromBasketUseCase>(RemoveFromBasketUseCase::class,
            null, null)
    val checkBasketAlcoholUseCase: CheckBasketAlcoholUseCase = __this.a<CheckBasketAlcoholUseCase>(CheckBasketAlcoholUseCase::class,
            null, null)
    val toggleFavoriteStateUseCase: ToggleFavoriteStateUseCase = __this.a<ToggleFavoriteStateUseCase>(ToggleFavoriteStateUseCase::class,
            null, null)
    val getFavoritesFlowUseCase: GetFavoritesFlowUseCase = __this.a<GetFavoritesFlowUseCase>(GetFavoritesFlowUseCase::class,
            null, null)
    val getProductRecommendationUseCase: GetProductRecommendationUseCase = __this.a<GetProductRecommendationUseCase>(GetProductRecommendationUseCase::class,
            null, null)
    val getUserUseCase: GetUserUseCase = __this.a<GetUserUseCase>(GetUserUseCase::class, null,
            null)
    val fetchActualSessionAddressUseCase: FetchActualSessionAddressUseCase = __this.a<FetchActualSessionAddressUseCase>(FetchActualSessionAddressUseCase::class,
            null, null)
    val checkUserCanReviewProductUseCase: CheckUserCanReviewProductUseCase = __this.a<CheckUserCanReviewProductUseCase>(CheckUserCanReviewProductUseCase::class,
            null, null)
    // The constructor is positional, and its argument order differs from the resolution order
    // above. Several parameters are of similar kinds, so match each argument to the constructor
    // signature rather than to the local order.
    return ProductDetailsViewModel(args, router, checkUserCanReviewProductUseCase, fetchProductDetailsUseCase,
            addToBasketUseCase, checkBasketAlcoholUseCase, removeFromBasketUseCase, getBasketLocalUseCase,
            getProductRecommendationUseCase, toggleFavoriteStateUseCase, fetchActualSessionAddressUseCase,
            getUserUseCase, getBasketFlowUseCase, getFavoritesFlowUseCase)
}

private fun buildProductManualInputViewModel(__this: bX1, __parameters: zv1): ProductManualInputViewModel {
    // As with product details, the dialog args must be passed as the parameter at index 0.
    val args: ProductManualInputDialogArgs = __parameters.a<ProductManualInputDialogArgs>(0, ProductManualInputDialogArgs::class)
    // This view model uses GetProductDetailsUseCase, whereas the details screen uses
    // FetchProductDetailsUseCase. Both are new Factory instances per resolution.
    return ProductManualInputViewModel(args, __this.a<Router>(Router::class, null,
            null), __this.a<AddToBasketUseCase>(AddToBasketUseCase::class, null,
            null), __this.a<GetProductDetailsUseCase>(GetProductDetailsUseCase::class,
            null, null), __this.a<CheckBasketAlcoholUseCase>(CheckBasketAlcoholUseCase::class,
            null, null))
}
