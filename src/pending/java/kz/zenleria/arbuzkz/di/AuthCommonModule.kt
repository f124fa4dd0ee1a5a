package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.auth.data.AuthAPIRepository
import kz.zenleria.arbuzkz.auth.domain.AuthRepository
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPFragment
import kz.zenleria.arbuzkz.auth.presentation.authOtp.AuthPhoneOTPViewModel
import kz.zenleria.arbuzkz.auth.presentation.authPhone.AuthPhoneViewModel
import kz.zenleria.arbuzkz.core.network.AuthService
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.profile.locale.domain.usecase.SetLocaleUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import unnamed.AppRouter
import unnamed.ArrayFactory
import unnamed.BeanDefinition
import unnamed.BeanKind
import unnamed.ClassLocator
import unnamed.ContextExt
import unnamed.CoreScopes
import unnamed.CustomRouter
import unnamed.EmptyList
import unnamed.FactoryInstanceFactory
import unnamed.Module
import unnamed.ModuleDsl
import unnamed.ParametersHolder
import unnamed.Scope
import unnamed.SingleInstanceFactory

/**
 * Builds the only AuthRepository instance, because authDataModule registers it as a singleton. Its
 * AuthService must be resolvable from the same scope when it is first requested.
 */
private fun createAuthRepository(scope: Scope, params: ParametersHolder): AuthRepository {
    return AuthAPIRepository(scope.get(ClassLocator.factory.kotlinClass(AuthService::class.java), null, null))
}

private fun createSendPushTokenUseCase(scope: Scope, params: ParametersHolder): SendPushTokenUseCase {
    // A single TokenSharedStorage object is passed as both firebaseStorage and tokenStorage, so
    // both roles read and write the same store. A fresh storage is made each time, because this
    // definition is a factory.
    val storage = TokenSharedStorage(ContextExt.androidContext(scope))
    return SendPushTokenUseCase(
        repository = scope.get(ClassLocator.factory.kotlinClass(AuthRepository::class.java), null, null),
        firebaseStorage = storage,
        tokenStorage = storage
    )
}

private fun createRequestPhoneOTPUseCase(scope: Scope, params: ParametersHolder): RequestPhoneOTPUseCase {
    return RequestPhoneOTPUseCase(scope.get(ClassLocator.factory.kotlinClass(AuthRepository::class.java), null, null))
}

/**
 * Requires a UserRepository to be registered by another module of the same container; resolution
 * fails if none is.
 */
private fun createConfirmPhoneOTPUseCase(scope: Scope, params: ParametersHolder): ConfirmPhoneOTPUseCase {
    return ConfirmPhoneOTPUseCase(
        scope.get(ClassLocator.factory.kotlinClass(AuthRepository::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(UserRepository::class.java), null, null)
    )
}

private fun createAuthPhoneViewModel(scope: Scope, params: ParametersHolder): AuthPhoneViewModel {
    // The caller must pass AuthFlowFragment.Args as parameter 0. If it is missing or of another
    // type, resolution fails before the view model is built.
    val args: AuthFlowFragment.Args = params.elementAt(0, ClassLocator.factory.kotlinClass(AuthFlowFragment.Args::class.java))
    return AuthPhoneViewModel(
        args,
        scope.get(ClassLocator.factory.kotlinClass(AppRouter::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(RequestPhoneOTPUseCase::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(GetUserUseCase::class.java), null, null)
    )
}

private fun createAuthPhoneOTPViewModel(scope: Scope, params: ParametersHolder): AuthPhoneOTPViewModel {
    // The caller must pass AuthPhoneOTPFragment.Args as parameter 0, the same rule as for the
    // phone view model.
    val args: AuthPhoneOTPFragment.Args = params.elementAt(0, ClassLocator.factory.kotlinClass(AuthPhoneOTPFragment.Args::class.java))
    // Takes both AppRouter and CustomRouter, and both must be registered. The argument order must
    // match the constructor's parameter order.
    return AuthPhoneOTPViewModel(
        args,
        scope.get(ClassLocator.factory.kotlinClass(AppRouter::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(CustomRouter::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(ConfirmPhoneOTPUseCase::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(RequestPhoneOTPUseCase::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(SendPushTokenUseCase::class.java), null, null),
        scope.get(ClassLocator.factory.kotlinClass(SetLocaleUseCase::class.java), null, null)
    )
}


/**
 * AuthRepository is a singleton, so every use case built here shares one repository and its
 * AuthService.
 */
private val authDataModule: Module = ModuleDsl.module {
    val definition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(AuthRepository::class.java),
        null,
        { createAuthRepository(this, it) },
        BeanKind.Singleton,
        EmptyList.INSTANCE
    )
    val factory = SingleInstanceFactory(definition)
    addFactory(factory)
    // Singletons of an eagerly created module are instantiated on start.
    if (createdAtStart) {
        addEagerInstance(factory)
    }
}

/**
 * SendPushTokenUseCase is a factory, so each request gets a new use case and a new
 * TokenSharedStorage wrapper.
 */
private val commonAuthModule: Module = ModuleDsl.module {
    val definition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(SendPushTokenUseCase::class.java),
        null,
        { createSendPushTokenUseCase(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(definition))
}

/**
 * Every definition here is a factory, so each request, including each view model request, builds a
 * new instance.
 */
private val authPhoneModule: Module = ModuleDsl.module {
    val requestDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(RequestPhoneOTPUseCase::class.java),
        null,
        { createRequestPhoneOTPUseCase(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(requestDefinition))
    val confirmDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(ConfirmPhoneOTPUseCase::class.java),
        null,
        { createConfirmPhoneOTPUseCase(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(confirmDefinition))
    val phoneViewModelDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(AuthPhoneViewModel::class.java),
        null,
        { createAuthPhoneViewModel(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(phoneViewModelDefinition))
    val otpViewModelDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(AuthPhoneOTPViewModel::class.java),
        null,
        { createAuthPhoneOTPViewModel(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(otpViewModelDefinition))
}

/**
 * The list holds all three modules. Dependencies between them are resolved when an instance is
 * requested, not when the modules are loaded.
 */
val authCommonModule: List<Module> = ArrayFactory.listOf(authDataModule, authPhoneModule, commonAuthModule)
