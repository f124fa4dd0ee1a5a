/*
 * Wires saved payment cards into Koin. One single repository is shared by both use cases, which
 * are rebuilt on each request. The cards view model's four arguments are resolved by constructor
 * type.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.profile.card.data.repository.SavedCardsAPIRepository
import kz.zenleria.arbuzkz.profile.card.domain.repository.SavedCardsRepository
import kz.zenleria.arbuzkz.profile.card.domain.usecase.DeleteSavedCardUseCase
import kz.zenleria.arbuzkz.profile.card.domain.usecase.GetSavedCardsUseCase
import kz.zenleria.arbuzkz.profile.card.presentation.SavedCardsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Saved payment cards: repository, list and delete use cases, and the cards screen. */
val cardsModule: Module = module {
    single<SavedCardsRepository> { SavedCardsAPIRepository(get()) }
    factory { GetSavedCardsUseCase(get()) }
    factory { DeleteSavedCardUseCase(get()) }
    viewModel { SavedCardsViewModel(get(), get(), get(), get()) }
}
