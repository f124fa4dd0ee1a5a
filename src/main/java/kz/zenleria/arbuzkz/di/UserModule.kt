/*
 * Registers the user feature with Koin. A Proto DataStore on the file User.pb is kept as a named
 * single, and it feeds one shared UserRepositoryImpl. Three use cases are built fresh on every
 * request, each around that repository. Nothing is created until a use case is first requested,
 * and creating the DataStore needs androidContext registered at Koin start.
 */
package kz.zenleria.arbuzkz.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.core.storage.UserSerializer
import kz.zenleria.arbuzkz.user.data.UserRepositoryImpl
import kz.zenleria.arbuzkz.user.domain.GetIsUserAuthorizedUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.IsLoggedInUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared at top level, so the delegate gives one DataStore per process for User.pb, encoded
 * through UserSerializer.
 */
val Context.userDataStore by dataStore("User.pb", UserSerializer)
val userModule: Module = module { defineUserModule(this) }

private fun createIsUserAuthorizedUseCase(
    scope: Scope, parameters: ParametersHolder
): GetIsUserAuthorizedUseCase =
    GetIsUserAuthorizedUseCase(scope.get<UserRepository>(UserRepository::class, null, null))

private fun createGetUserUseCase(
    scope: Scope, parameters: ParametersHolder
): GetUserUseCase =
    GetUserUseCase(scope.get<UserRepository>(UserRepository::class, null, null))

private fun createIsLoggedInUseCase(
    scope: Scope, parameters: ParametersHolder
): IsLoggedInUseCase =
    IsLoggedInUseCase(scope.get<UserRepository>(UserRepository::class, null, null))

/**
 * androidContext throws unless the Android context was registered when Koin started.
 */
private fun createUserDataStore(scope: Scope, parameters: ParametersHolder) = scope.androidContext().userDataStore

private fun createUserRepository(scope: Scope, parameters: ParametersHolder): UserRepository =
    UserRepositoryImpl(
        scope.get<DataStore<User>>(
            DataStore::class,
            named("userDataStore"),
            null
        )
    )

private fun defineUserModule(module: Module) {

    module.single<DataStore<*>>(named("userDataStore")) { createUserDataStore(this, it) }

    module.single<UserRepository> { createUserRepository(this, it) }

    module.factory { createGetUserUseCase(this, it) }
    module.factory { createIsUserAuthorizedUseCase(this, it) }
    module.factory { createIsLoggedInUseCase(this, it) }
}
