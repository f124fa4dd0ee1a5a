/*
 * Wires the product reviews feature into Koin. Stateless mappers are made per request, and a
 * single repository holds the network service and those mappers. Use cases each wrap that
 * repository, and three view models take their screen's Args from parametersOf. Resolution runs
 * from the view model down: asking for a view model builds its use cases, which reuse the
 * repository already created.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.core.network.ShopService
import kz.zenleria.arbuzkz.reviews.data.ReviewsApiRepository
import kz.zenleria.arbuzkz.reviews.data.mappers.CheckUserCanReviewProductsMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductForMultiReviewMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ProductRatingMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ReviewFormMapper
import kz.zenleria.arbuzkz.reviews.data.mappers.ReviewMapper
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository
import kz.zenleria.arbuzkz.reviews.domain.usecase.CanRateProductsUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.CheckUserCanReviewProductUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.CloseMultiReviewUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductRatingUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductReviewsPagedUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductReviewsUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductsForMultiReviewUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetUserReviewForProductUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.SavePhotoForReviewAndGetURLUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.SendProductReviewUseCase
import kz.zenleria.arbuzkz.reviews.domain.usecase.UpdateProductReviewUseCase
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsFragment
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsViewModel
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.ReviewMultipleProductsDialogViewModel
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartReviewMultipleProductsBottomSheet
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AppRouter
import unnamed.Router
import androidx.lifecycle.SavedStateHandle

/**
 * Product reviews (R1-R3): the repository is a single, so the reviews list, the product card and
 * the write-review flow share the loaded reviews (the user's own review, the rating); the screens'
 * view models take their fragment's args as parameter.
 */
val reviewsModule: Module = module {
    // Because this is a single, the mappers it receives are built once, when the repository is
    // first needed, and stay with it for the container's life, even though they are declared as
    // factories.
    single<ReviewsRepository> {
        ReviewsApiRepository(
            get<ShopService>(),
            get<ReviewMapper>(),
            get<ReviewFormMapper>(),
            get<ProductForMultiReviewMapper>(),
            get<CheckUserCanReviewProductsMapper>(),
        )
    }
    factory { ProductRatingMapper() }
    // ReviewMapper needs ProductRatingMapper, declared just above; both are factories, so each
    // ReviewMapper gets its own rating mapper.
    factory { ReviewMapper(get<ProductRatingMapper>()) }
    factory { ReviewFormMapper() }
    factory { ProductForMultiReviewMapper() }
    factory { CheckUserCanReviewProductsMapper() }

    // This use case also depends on another use case, which Koin builds from its factory below;
    // order inside a module does not matter because lookups happen at creation time.
    factory { CanRateProductsUseCase(get<ReviewsRepository>(), get<GetProductsForMultiReviewUseCase>()) }
    factory { CheckUserCanReviewProductUseCase(get<ReviewsRepository>()) }
    factory { CloseMultiReviewUseCase(get<ReviewsRepository>()) }
    factory { GetProductRatingUseCase(get<ReviewsRepository>()) }
    factory { GetProductReviewsPagedUseCase(get<ReviewsRepository>()) }
    factory { GetProductReviewsUseCase(get<ReviewsRepository>()) }
    factory { GetProductsForMultiReviewUseCase(get<ReviewsRepository>()) }
    factory { GetUserReviewForProductUseCase(get<ReviewsRepository>()) }
    factory { SavePhotoForReviewAndGetURLUseCase(get<ReviewsRepository>()) }
    factory { SendProductReviewUseCase(get<ReviewsRepository>()) }
    factory { UpdateProductReviewUseCase(get<ReviewsRepository>()) }

    // Asks for AppRouter rather than Router, so that type needs its own binding; the Args value is
    // found among the parameters by class.
    viewModel { params ->
        ReviewsViewModel(
            params.get<ReviewsFragment.Args>(),
            get<AppRouter>(),
            get<GetProductReviewsPagedUseCase>(),
            get<GetProductRatingUseCase>(),
            get<GetUserReviewForProductUseCase>(),
            get<CheckUserCanReviewProductUseCase>(),
        )
    }
    // Shares CloseMultiReviewUseCase and GetProductsForMultiReviewUseCase with the multi-review
    // flow; each resolution makes new use case objects over the same repository.
    viewModel { params ->
        WriteReviewViewModel(
            params.get<WriteReviewFragment.Args>(),
            get<SendProductReviewUseCase>(),
            get<UpdateProductReviewUseCase>(),
            get<SavePhotoForReviewAndGetURLUseCase>(),
            get<GetProductsForMultiReviewUseCase>(),
            get<CloseMultiReviewUseCase>(),
        )
    }
    // The SavedStateHandle is created here with no initial values instead of coming from the
    // fragment's saved state, so this view model always starts with an empty handle.
    viewModel { params ->
        ReviewMultipleProductsDialogViewModel(
            params.get<StartReviewMultipleProductsBottomSheet.Args>(),
            get<Router>(),
            SavedStateHandle(),
            get<CloseMultiReviewUseCase>(),
        )
    }
}
