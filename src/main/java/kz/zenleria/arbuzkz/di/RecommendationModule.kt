/*
 * Registers the recommendation feature: a repository, three use cases built over it, and the view
 * model of the screen that shows a given product list.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.recommendation.data.repository.RecommendationRepositoryImpl
import kz.zenleria.arbuzkz.recommendation.domain.repository.RecommendationRepository
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetBasketRecommendationsUseCase
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetProductRecommendationUseCase
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetRecommendationsUseCase
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Recommendations: the repository over RecommendationService, its use cases and the "see all" screen. */
val recommendationModule = module {
    // A factory, so every use case gets its own repository instance rather than a shared one.
    factory<RecommendationRepository> { RecommendationRepositoryImpl(get(), get()) }
    factory { GetBasketRecommendationsUseCase(get(), get(), get()) }
    factory { GetProductRecommendationUseCase(get(), get()) }
    factory { GetRecommendationsUseCase(get()) }
    // The product list is looked up among the parametersOf values by the class List, because the
    // Product argument is erased at runtime, so the first List passed is the one used.
    viewModel { params ->
        RecommendationViewModel(
            recommendedProducts = params.get<List<Product>>(),
            productListDelegate = get(),
            router = get(),
            onBoardingManager = get(),
            getBasketFlowUseCase = get(),
            getFavoritesFlowUseCase = get(),
        )
    }
}
