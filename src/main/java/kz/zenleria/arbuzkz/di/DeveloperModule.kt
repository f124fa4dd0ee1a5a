/*
 * Registers the developer-options view model and a use case built fresh on each request; each
 * takes two dependencies resolved by constructor type.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.developer.domain.ChangeBaseURLUseCase
import kz.zenleria.arbuzkz.developer.presentation.DeveloperOptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Developer options: switching the environment (endpoint, consumer, secret). */
val developerModule: Module = module {
    factory { ChangeBaseURLUseCase(get(), get()) }
    viewModel { DeveloperOptionsViewModel(get(), get()) }
}
