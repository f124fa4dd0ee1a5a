package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's `resolveViewModel(class, store, key, extras, qualifier, scope, parameters)`, see [ViewModelResolver]. */
fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>, viewModelStore: ViewModelStore, key: String?, extras: CreationExtras,
    qualifier: Qualifier?, scope: Scope, parameters: ParametersDefinition? = null,
): T = ViewModelResolver.resolve(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)
