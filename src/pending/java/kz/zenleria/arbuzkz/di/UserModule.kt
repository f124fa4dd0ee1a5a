package kz.zenleria.arbuzkz.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kz.zenleria.arbuzkz.core.storage.UserSerializer
import kz.zenleria.arbuzkz.user.data.UserRepositoryImpl
import kz.zenleria.arbuzkz.user.domain.GetIsUserAuthorizedUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.IsLoggedInUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import unnamed.BeanDefinition
import unnamed.BeanKind
import unnamed.CoreScopes
import unnamed.FactoryInstanceFactory
import unnamed.Module
import unnamed.ModuleDsl
import unnamed.ParametersHolder
import unnamed.Scope
import unnamed.SingleInstanceFactory
import unnamed.androidContext
import unnamed.named

/**
 * Protobuf-backed store kept in a file named User.pb; the delegate yields one instance per process
 * for a given file, so every access through any Context shares it.
 */
val Context.userDataStore by dataStore("User.pb", UserSerializer)
val userModule: Module = ModuleDsl.module { defineUserModule(it) }

private fun createIsUserAuthorizedUseCase(
    scope: Scope, parameters: ParametersHolder
): GetIsUserAuthorizedUseCase =
    GetIsUserAuthorizedUseCase(scope.get(UserRepository::class, null, null) as UserRepository)

private fun createGetUserUseCase(
    scope: Scope, parameters: ParametersHolder
): GetUserUseCase =
    GetUserUseCase(scope.get(UserRepository::class, null, null) as UserRepository)

private fun createIsLoggedInUseCase(
    scope: Scope, parameters: ParametersHolder
): IsLoggedInUseCase =
    IsLoggedInUseCase(scope.get(UserRepository::class, null, null) as UserRepository)

private fun createUserDataStore(scope: Scope, parameters: ParametersHolder) = scope.androidContext().userDataStore

/**
 * Resolves the data store by the "userDataStore" qualifier, so that name must match the one its
 * definition registers or resolution fails.
 */
private fun createUserRepository(scope: Scope, parameters: ParametersHolder): UserRepository =
    UserRepositoryImpl(
        scope.get(
            DataStore::class,
            named("userDataStore"),
            null
        )
    )

/**
 * Registers the data store and repository as root-scope singletons and the three use cases as
 * factories, so each use case lookup builds a new instance around the shared repository.
 */
private fun defineUserModule(module: Module) {

    // Qualified by name because it is registered under the raw DataStore type, which other stores
    // could also be registered as.
    val userDataStoreFactory = SingleInstanceFactory(
        BeanDefinition(
            CoreScopes.rootScopeQualifier,
            DataStore::class,
            named("userDataStore"),
            { scope, parameters -> createUserDataStore(scope, parameters) },
            BeanKind.Singleton,
            emptyList()
        )
    )
    module.register(userDataStoreFactory)
    // Singletons of a module created at start are also queued for eager creation
    if (module.createdAtStart) {
        module.registerEagerInstance(userDataStoreFactory)
    }

    // One repository for the process, so all use cases read through the same data store.
    val userRepositoryFactory = SingleInstanceFactory(
        BeanDefinition(
            CoreScopes.rootScopeQualifier,
            UserRepository::class,
            null,
            { scope, parameters -> createUserRepository(scope, parameters) },
            BeanKind.Singleton,
            emptyList()
        )
    )
    module.register(userRepositoryFactory)
    // Same eager queueing as the data store, so both are built at start when the module asks for
    // it.
    if (module.createdAtStart) {
        module.registerEagerInstance(userRepositoryFactory)
    }

    // Factory kind: a fresh instance per lookup, holding no state beyond the repository.
    module.register(
        FactoryInstanceFactory(
            BeanDefinition(
                CoreScopes.rootScopeQualifier,
                GetUserUseCase::class,
                null,
                { scope, parameters -> createGetUserUseCase(scope, parameters) },
                BeanKind.Factory,
                emptyList()
            )
        )
    )

    module.register(
        FactoryInstanceFactory(
            BeanDefinition(
                CoreScopes.rootScopeQualifier,
                GetIsUserAuthorizedUseCase::class,
                null,
                { scope, parameters -> createIsUserAuthorizedUseCase(scope, parameters) },
                BeanKind.Factory,
                emptyList()
            )
        )
    )

    module.register(
        FactoryInstanceFactory(
            BeanDefinition(
                CoreScopes.rootScopeQualifier,
                IsLoggedInUseCase::class,
                null,
                { scope, parameters -> createIsLoggedInUseCase(scope, parameters) },
                BeanKind.Factory,
                emptyList()
            )
        )
    )
}
