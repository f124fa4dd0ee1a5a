/*
 * Gets a Koin-built view model inside a composable, scoped to the current ViewModelStoreOwner and
 * kept across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

/**
 * koin-androidx-compose's `koinViewModel()` (that artifact is not on the class path): the view
 * model of type [T] held by the current ViewModelStoreOwner, made by Koin's definition.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@Composable
inline fun <reified T : ViewModel> koinViewModel(
    qualifier: Qualifier? = null,
    key: String? = null,
    noinline parameters: ParametersDefinition? = null,
): T {
    // With no owner in the composition, this throws IllegalStateException with the given message.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner for koinViewModel" }
    // Owners that have a default factory, such as activities and fragments, supply their default
    // creation extras; other owners get empty extras.
    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    // Resolution runs again only when the owner, qualifier or key changes; a new parameters lambda
    // alone does not trigger it. GlobalContext.get() throws if Koin has not been started.
    return remember(owner, qualifier, key) {
        ViewModelResolver.resolve(
            T::class, owner.viewModelStore, key, extras, qualifier, GlobalContext.get().scopeRegistry.rootScope, parameters
        )
    }
}
