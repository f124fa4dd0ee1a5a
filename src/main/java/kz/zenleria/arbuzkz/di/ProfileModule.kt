/*
 * Wires the profile area into Koin: repositories over UserService and ArticleService, the use
 * cases that read through them, the profile screens' view models and the frequently bought
 * products feature. Almost every dependency is resolved with a bare get(), so Koin picks each
 * binding from the constructor parameter type, and the argument order must follow the constructor.
 * The three modules are private and reach the container only through profileModule.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.core.network.ArticleService
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.profile.articles.data.repository.ArticlesAPIRepository
import kz.zenleria.arbuzkz.profile.articles.domain.repository.ArticlesRepository
import kz.zenleria.arbuzkz.profile.articles.domain.usecase.GetArticleDetailsUseCase
import kz.zenleria.arbuzkz.profile.articles.domain.usecase.GetArticlesUseCase
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleViewModel
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment
import kz.zenleria.arbuzkz.profile.details.data.ProfileRepositoryImpl
import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.profile.details.domain.usecase.LogoutUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.UpdateProfileUseCase
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoViewModel
import kz.zenleria.arbuzkz.profile.freedom.domain.GetFreedomCashbackBannerUseCase
import kz.zenleria.arbuzkz.profile.frequentproducts.data.FrequentProductsAPIRepository
import kz.zenleria.arbuzkz.profile.frequentproducts.data.FrequentProductsRepository
import kz.zenleria.arbuzkz.profile.frequentproducts.domain.GetFrequentProductsUseCase
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsViewModel
import kz.zenleria.arbuzkz.profile.locale.domain.usecase.SetLocaleUseCase
import kz.zenleria.arbuzkz.profile.locale.presentation.LocaleViewModel
import kz.zenleria.arbuzkz.profile.menu.domain.GetLastOrderUseCase
import kz.zenleria.arbuzkz.profile.menu.presentation.ProfileMenuViewModel
import kz.zenleria.arbuzkz.profile.referral.domain.usecase.GetReferralUseCase
import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Profile data: the profile and article repositories and their use cases. */
private val profileDataModule = module {
    // Both repositories are singles, so one ProfileRepositoryImpl and one ArticlesAPIRepository
    // are shared by every use case resolved from this container.
    single<ProfileRepository> { ProfileRepositoryImpl(get<UserService>()) }
    single<ArticlesRepository> { ArticlesAPIRepository(get<ArticleService>()) }
    factory { SetLocaleUseCase(get()) }
    factory { RefreshProfileUseCase(get(), get()) }
    factory { UpdateProfileUseCase(get(), get()) }
    // Six dependencies, each resolved by the type of the matching constructor parameter; any of
    // them declared in another module makes that module a requirement for building this use case.
    factory { LogoutUseCase(get(), get(), get(), get(), get(), get()) }
    factory { GetReferralUseCase(get()) }
    factory { GetLastOrderUseCase(get()) }
    factory { GetFreedomCashbackBannerUseCase(get()) }
    factory { GetArticlesUseCase(get()) }
    factory { GetArticleDetailsUseCase(get()) }
}

/** The profile screens' view models (menu, details, language, referral, article). */
private val profilePresentationModule = module {
    // The menu's referral article id comes as a parameter (the fragment injects it by its URL key).
    viewModel { params ->
        ProfileMenuViewModel(
            router = get(),
            refreshUserProfile = get(),
            getArticles = get(),
            getLastOrder = get(),
            getReferral = get(),
            getFreedomCashbackBanner = get(),
            getFriendsDiscount = get(),
            articleIdReferrer = params.get(),
            updateFreedomCashbackForUserUseCase = get(),
            getProductsForMultiReviewUseCase = get(),
            getUserUseCase = get(),
            isLoggedInUseCase = get(),
        )
    }
    // Seven positional dependencies resolved by type; a new constructor parameter needs a binding
    // for its type in a loaded module, or creation fails when the screen first asks for the view
    // model.
    viewModel { ProfileInfoViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { LocaleViewModel(get(), get()) }
    viewModel { ReferralProgramViewModel(get(), get()) }
    // The fragment's Args are found among the parametersOf values by their class, not by position,
    // so the first value of that type is the one used.
    viewModel { params -> ArticleViewModel(get(), params.get<ArticleWebFragment.Args>(), get()) }
}

/** "You often buy": the top-ordered products list. */
private val frequentProductsModule = module {
    // A single, so the frequent products screen reuses one repository for the whole lifetime of
    // the container.
    single<FrequentProductsRepository> { FrequentProductsAPIRepository(get(), get()) }
    factory { GetFrequentProductsUseCase(get(), get(), get()) }
    viewModel { FrequentProductsViewModel(get(), get(), get(), get(), get(), get()) }
}

/**
 * Loading this list registers all three private modules; their definitions cannot be reached any
 * other way.
 */
val profileModule: List<Module> = listOf(profileDataModule, profilePresentationModule, frequentProductsModule)
