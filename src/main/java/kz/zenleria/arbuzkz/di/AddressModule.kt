/*
 * Registers the address feature in Koin as two modules exported together in addressModule. The
 * data module holds the shared storage, the repository and the use cases. The presentation module
 * holds three view models. The storage and the repository are singles. Each use case is a new
 * factory instance per request, yet they all reach that one repository and that one stored list.
 * Each view model takes its screen Args from the fragment's parameters and gets everything else
 * from the container by type.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.address.data.repository.AddressAPIRepository
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.address.domain.usecase.ClearAddressesUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.CreateAddressUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.DeleteAddressUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.EditAddressUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.FetchAddressesUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.GetAddressDetailsUseCase
import kz.zenleria.arbuzkz.address.domain.usecase.GetNextAvailableAddressUseCase
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditViewModel
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorViewModel
import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListFragment
import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListViewModel
import kz.zenleria.arbuzkz.core.storage.AddressListStorage
import kz.zenleria.arbuzkz.session.domain.usecase.ClearSessionAddressUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressFlowUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.SelectCityUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Saved addresses and the session address (anonymous and signed-in users alike). */
private val addressDataModule = module {
    // A single, so every class that asks for AddressListStorage gets the same instance and sees
    // the same contents.
    single { AddressListStorage() }
    // Registered only under the AddressRepository interface, so consumers must ask for the
    // interface. Its three constructor arguments are resolved by their parameter types.
    single<AddressRepository> { AddressAPIRepository(get(), get(), get()) }
    factory { CreateAddressUseCase(get()) }
    factory { EditAddressUseCase(get()) }
    factory { DeleteAddressUseCase(get()) }
    factory { FetchAddressesUseCase(get()) }
    factory { GetAddressDetailsUseCase(get()) }
    factory { GetNextAvailableAddressUseCase(get(), get()) }
    factory { ClearAddressesUseCase(get()) }
    factory { GetSessionAddressUseCase(get()) }
    factory { GetSessionAddressFlowUseCase(get()) }
    factory { SaveSessionAddressUseCase(get(), get(), get()) }
    factory { ClearSessionAddressUseCase(get()) }
    factory { SelectCityUseCase(get(), get()) }
}

/** The address screens: selector sheet, map editor and text search. */
private val addressPresentationModule = module {
    // The fragment must put its Args into parametersOf when it resolves this view model, or
    // resolution fails. The five other arguments come from the container by constructor type.
    viewModel { params ->
        AddressSelectorViewModel(params.get<AddressSelectorBottomSheetFragment.Args>(), get(), get(), get(), get(), get())
    }
    viewModel { params ->
        AddressEditViewModel(
            params.get<AddressEditFlowFragment.Args>(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    viewModel { params ->
        SuggestionListViewModel(params.get<SuggestionListFragment.Args>(), get(), get(), get(), get())
    }
}

/**
 * The view models resolve use cases declared only in the data module, so loading the presentation
 * module alone leaves them unresolved.
 */
val addressModule: List<Module> = listOf(addressDataModule, addressPresentationModule)
