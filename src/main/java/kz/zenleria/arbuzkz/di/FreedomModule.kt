/*
 * Registers the cashback repository, the three mappers it is built with, three use cases over it,
 * and the information sheet's view model. Only the repository is a single; everything else is
 * rebuilt on each request.
 */
@file:JvmName("FreedomModuleKt")

package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.freedom.data.mapper.FreedomCashbackBadgeMapper
import kz.zenleria.arbuzkz.freedom.data.mapper.FreedomCashbackDataMapper
import kz.zenleria.arbuzkz.freedom.data.mapper.FreedomInformationDialogMapper
import kz.zenleria.arbuzkz.freedom.data.repository.FreedomCashbackRepositoryImpl
import kz.zenleria.arbuzkz.freedom.domain.repository.FreedomCashbackRepository
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackBadgeUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.UpdateFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel.FreedomCashbackInformationViewModel
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.Router

/**
 * Koin wiring for the Freedom bank cashback: one repository holds the user's cashback data for
 * product cards, the search bar, the cart and the information sheet.
 */
val freedomModule: Module = module {
    single<FreedomCashbackRepository> {
        // Built once, so the data mapper and its two sub-mappers are created once for it. Other
        // requests for those mappers get new instances.
        FreedomCashbackRepositoryImpl(get<UserService>(), get<FreedomCashbackDataMapper>(), get<UserRepository>())
    }
    factory { FreedomCashbackBadgeMapper() }
    factory { FreedomInformationDialogMapper() }
    factory { FreedomCashbackDataMapper(get<FreedomCashbackBadgeMapper>(), get<FreedomInformationDialogMapper>()) }
    factory { GetFreedomCashbackForUserUseCase(get<FreedomCashbackRepository>()) }
    factory { UpdateFreedomCashbackForUserUseCase(get<FreedomCashbackRepository>()) }
    factory { GetFreedomCashbackBadgeUseCase(get<FreedomCashbackRepository>()) }
    // Destructuring reads the first parameter by position and casts it to Args, so the sheet must
    // pass its Args first in parametersOf.
    viewModel { (args: FreedomCashbackInformationBottomSheetFragment.Args) ->
        FreedomCashbackInformationViewModel(get<Router>(), args, get<GetFreedomCashbackForUserUseCase>())
    }
}
