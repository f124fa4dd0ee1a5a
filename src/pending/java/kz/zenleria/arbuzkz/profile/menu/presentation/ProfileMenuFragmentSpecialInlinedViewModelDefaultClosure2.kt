/*
 * Resolves ProfileMenuViewModel through Koin for a fragment. Each call asks ownerProducer for the
 * store owner and takes creation extras from extrasProducer or, when that is null, from the
 * fragment's defaults. It then hands these, with the qualifier, the fragment's Koin scope and the
 * parameters, to resolveViewModel.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ProfileMenuFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ProfileMenuViewModel {
    override fun invoke(): ProfileMenuViewModel {
        // The owner is produced anew on each call, so the store comes from whatever owner the
        // producer returns at that time.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            ProfileMenuViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
