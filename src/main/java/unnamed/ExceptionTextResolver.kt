/*
 * Forwards to Koin's resolveViewModel to get a ViewModel from a given store, with an explicit key,
 * extras, qualifier and scope. The file-level opt-in covers Koin's internal-marked API.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** Koin's `resolveViewModel` (what `by viewModel()` inlines), called as a static helper. */
object ExceptionTextResolver {
    /**
     * A null parameters lambda passes through as null. Otherwise it is rewrapped to cast its
     * result to ParametersHolder, and the cast fails at resolution time if the lambda returns
     * anything else.
     */
    fun <T : ViewModel> resolveViewModel(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: (() -> Any?)?,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(
        vmClass, viewModelStore, key, extras, qualifier, scope,
        parameters?.let { p -> { p() as ParametersHolder } },
    )
}
