/*
 * Registers a Koin factory, so each injection builds a fresh GetTokenInfoUseCase from the resolved
 * AddressRepository.
 */
@file:JvmName("TokenModuleKt")

package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.session.domain.usecase.GetTokenInfoUseCase
import org.koin.dsl.module

/**
 * Provides GetTokenInfoUseCase built on the address repository
 */
val tokenModule = module {
    factory { GetTokenInfoUseCase(get<AddressRepository>()) }
}
