/*
 * Registers the onboarding view model, whose four dependencies are resolved by constructor type.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.welcome.ui.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** First-run onboarding. */
val onboardingModule: Module = module {
    viewModel { OnboardingViewModel(get(), get(), get(), get()) }
}
