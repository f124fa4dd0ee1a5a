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
import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AppRouter
import unnamed.Router

/**
 * ProductRepository is the only Singleton in this module, so every consumer shares one instance.
 * All other definitions use the Factory kind and build a new object on each resolution.
 */
val productModule = module {
    // ProductAPIRepository is bound under the ProductRepository interface. Because the repository
    // is a singleton, the ProductMapper resolved here is created once and kept for its lifetime.
    single<ProductRepository> { ProductAPIRepository(get<ShopService>(), get<ProductMapper>()) }
    // Arguments are positional: add, remove, alcohol check, then favorite toggle.
    factory {
        ProductListDelegate(get<AddToBasketUseCase>(), get<RemoveFromBasketUseCase>(),
            get<CheckBasketAlcoholUseCase>(), get<ToggleFavoriteStateUseCase>())
    }
    // GetProductDetailsUseCase and FetchProductDetailsUseCase are built from the same three
    // repositories. Only the classes themselves differ.
    factory {
        GetProductDetailsUseCase(get<ProductRepository>(), get<BasketRepository>(),
            get<FavoritesRepository>())
    }
    factory {
        FetchProductDetailsUseCase(get<ProductRepository>(), get<BasketRepository>(),
            get<FavoritesRepository>())
    }
    factory { ShelfProductLabelMapper() }
    // Each consumer gets a fresh ProductMapper with its own fresh set of four sub-mappers.
    factory {
        ProductMapper(get<ProductBonusMapper>(), get<ShelfProductLabelMapper>(),
            get<ProductRatingMapper>(), get<PharmPropertyMapper>())
    }
    factory { ApiMegaBannerComponentMapper(get<ProductMapper>(), get<ShelfProductMapper>()) }
    factory { ApiTileComponentMapper() }
    factory { ApiStorylyComponentMapper() }
    factory { ShelfProductMapper(get<ShelfProductLabelMapper>()) }
    factory { ApiProductListComponentMapper(get<ShelfProductMapper>()) }
    factory { ApiPageInfoMapper() }
    factory { ProductBonusMapper() }
    factory { PharmPropertyMapper() }
    factory { ProductRatingMapper() }
    // The product page fetches the session address (or the last order's) for its delivery checks.
    factory { FetchActualSessionAddressUseCase(get(), get(), get(), get()) }
    // A new player on each resolution, built once from its own builder.
    factory<ExoPlayer> { ExoPlayer.Builder(androidContext()).build() }
    // The first runtime parameter must be a ProductDetailsFragment.Args.
    viewModel { params ->
        val args: ProductDetailsFragment.Args = params.get()
        ProductDetailsViewModel(args, get<AppRouter>(), get<CheckUserCanReviewProductUseCase>(),
            get<FetchProductDetailsUseCase>(), get<AddToBasketUseCase>(),
            get<CheckBasketAlcoholUseCase>(), get<RemoveFromBasketUseCase>(),
            get<GetBasketLocalUseCase>(), get<GetProductRecommendationUseCase>(),
            get<ToggleFavoriteStateUseCase>(), get<FetchActualSessionAddressUseCase>(),
            get<GetUserUseCase>(), get<GetBasketFlowUseCase>(), get<GetFavoritesFlowUseCase>())
    }
    // As with product details, the dialog args must be passed as the parameter at index 0. This
    // view model uses GetProductDetailsUseCase, whereas the details screen uses
    // FetchProductDetailsUseCase.
    viewModel { params ->
        val args: ProductManualInputDialogArgs = params.get()
        ProductManualInputViewModel(args, get<Router>(), get<AddToBasketUseCase>(),
            get<GetProductDetailsUseCase>(), get<CheckBasketAlcoholUseCase>())
    }
}
