/*
 * Wires the phone-OTP sign-in flow into Koin. One AuthRepository is built over AuthService, and
 * each use case asks Koin for that repository. The two view models take their fragment Args as
 * parameter 0, then fetch routers and use cases from the scope. Koin resolves every get only when
 * an object is requested, so each dependency must be in some loaded module by then.
 */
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
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.AppRouter
import unnamed.CustomRouter
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The null qualifier and null parameters ask for the unnamed AuthService binding, which must be
 * registered in another loaded module.
 */
private fun createAuthRepository(scope: Scope, params: ParametersHolder): AuthRepository {
    return AuthAPIRepository(scope.get(AuthService::class, null, null))
}

private fun createSendPushTokenUseCase(scope: Scope, params: ParametersHolder): SendPushTokenUseCase {
    // The same storage object fills both the token role and the notification-state role, so the
    // two always share one state. Since this is a factory, every use case gets a new storage over
    // the application context.
    val storage = TokenSharedStorage(scope.androidContext())
    return SendPushTokenUseCase(
        repository = scope.get(AuthRepository::class, null, null),
        tokenStorage = storage,
        notificationStateStore = storage
    )
}

private fun createRequestPhoneOTPUseCase(scope: Scope, params: ParametersHolder): RequestPhoneOTPUseCase {
    return RequestPhoneOTPUseCase(scope.get(AuthRepository::class, null, null))
}

/**
 * Confirming needs UserRepository as well as AuthRepository.
 */
private fun createConfirmPhoneOTPUseCase(scope: Scope, params: ParametersHolder): ConfirmPhoneOTPUseCase {
    return ConfirmPhoneOTPUseCase(
        scope.get(AuthRepository::class, null, null),
        scope.get(UserRepository::class, null, null)
    )
}

private fun createAuthPhoneViewModel(scope: Scope, params: ParametersHolder): AuthPhoneViewModel {
    // The caller must pass AuthFlowFragment.Args as parameter 0, because arguments are matched by
    // position.
    val args: AuthFlowFragment.Args = params.elementAt(0, AuthFlowFragment.Args::class)
    return AuthPhoneViewModel(
        args,
        scope.get(AppRouter::class, null, null),
        scope.get(RequestPhoneOTPUseCase::class, null, null),
        scope.get(GetUserUseCase::class, null, null)
    )
}

/**
 * Its Args are AuthPhoneOTPFragment.Args, again at index 0.
 */
private fun createAuthPhoneOTPViewModel(scope: Scope, params: ParametersHolder): AuthPhoneOTPViewModel {
    val args: AuthPhoneOTPFragment.Args = params.elementAt(0, AuthPhoneOTPFragment.Args::class)
    return AuthPhoneOTPViewModel(
        args,
        scope.get(AppRouter::class, null, null),
        scope.get(CustomRouter::class, null, null),
        scope.get(ConfirmPhoneOTPUseCase::class, null, null),
        scope.get(RequestPhoneOTPUseCase::class, null, null),
        scope.get(SendPushTokenUseCase::class, null, null),
        scope.get(SetLocaleUseCase::class, null, null)
    )
}


private val authDataModule: Module = module {
    // Single, so one repository lives as long as the container and is shared by all three use
    // cases.
    single<AuthRepository> { createAuthRepository(this, it) }
}

private val commonAuthModule: Module = module {
    // Factory, so every request builds a new use case.
    factory { createSendPushTokenUseCase(this, it) }
}

private val authPhoneModule: Module = module {
    factory { createRequestPhoneOTPUseCase(this, it) }
    factory { createConfirmPhoneOTPUseCase(this, it) }
    // Registered with viewModel, so Koin hands it out through the Android ViewModel machinery
    // instead of as a plain factory.
    viewModel { createAuthPhoneViewModel(this, it) }
    viewModel { createAuthPhoneOTPViewModel(this, it) }
}

/**
 * The order of this list does not change how the definitions resolve.
 */
val authCommonModule: List<Module> = listOf(authDataModule, authPhoneModule, commonAuthModule)
