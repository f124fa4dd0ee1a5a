package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is resolved when create runs. The store, extras and Koin scope are read each time the
 * returned lambda is called, so it must only be called once the fragment can supply its scope and
 * default extras.
 */
object SubscriptionInfoViewModelInitializer {
    /**
     * Builds the lazy factory used by the fragment's view model delegate: the store comes from
     * [ownerProducer], the extras from [extrasProducer] or, when absent, from the fragment itself.
     */
    fun create(
        fragment: Fragment,
        qualifier: Qualifier?,
        ownerProducer: () -> ViewModelStoreOwner,
        extrasProducer: (() -> CreationExtras)?,
        parameters: ParametersDefinition?
    ): () -> SubscriptionInfoViewModel = {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        resolveViewModel(
            SubscriptionInfoViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
