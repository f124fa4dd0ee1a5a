/*
 * Builds or fetches the referral view model on each call. It takes the view model store from
 * whatever owner the owner producer returns at that moment, then passes on the qualifier, the
 * parameters and the Koin context of the fragment.
 */
package kz.zenleria.arbuzkz.profile.referral.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.ExceptionTextResolver
import org.koin.core.qualifier.Qualifier
import unnamed.KoinContextHolder
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves [ReferralProgramViewModel] from the owner's view model store,
 * falling back to the fragment's default creation extras.
 */
class ReferralProgramFragmentSpecialInlinedViewModelDefaultClosure2(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras?>?, private val parameters: Function0<*>?):
    Function0<ReferralProgramViewModel> {
    override fun invoke(): ReferralProgramViewModel {
        // If there is no extras producer, or it returns null, the fragment's
        // defaultViewModelCreationExtras are used.
        return ExceptionTextResolver.resolveViewModel(
            ReferralProgramViewModel::class,
            this.ownerProducer.invoke().viewModelStore,
            null,
            this.extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            this.qualifier,
            KoinContextHolder.get(fragment),
            this.parameters
        )
    }
}
