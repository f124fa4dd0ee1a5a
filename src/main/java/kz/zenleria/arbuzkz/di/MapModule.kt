/*
 * Wires the map picker: a single GeoRepository over the geocoding service, two use cases rebuilt
 * per request, and the picker view model with one dependency resolved by constructor type.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.core.network.GeocodingService
import kz.zenleria.arbuzkz.map.data.GeoAPIRepository
import kz.zenleria.arbuzkz.map.domain.repository.GeoRepository
import kz.zenleria.arbuzkz.map.domain.usecase.GeocodeByLocationUseCase
import kz.zenleria.arbuzkz.map.domain.usecase.GeocodeByNameUseCase
import kz.zenleria.arbuzkz.map.presentation.AddressMapPickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** The map picker: geocoding by pin location or by name. */
val mapModule: Module = module {
    single<GeoRepository> { GeoAPIRepository(get<GeocodingService>()) }
    factory { GeocodeByLocationUseCase(get()) }
    factory { GeocodeByNameUseCase(get()) }
    viewModel { AddressMapPickerViewModel(get()) }
}
