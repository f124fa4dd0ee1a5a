/*
 * Supplies a ProfileInfoViewModel for a fragment through Koin, as a function object. When invoked,
 * it gathers the owner's view-model store, creation extras, qualifier, the fragment's Koin scope
 * and parameters, and hands them to ExceptionTextResolver.resolveViewModel.
 */
package kz.zenleria.arbuzkz.profile.details.presentation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.ClassLocator
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Only ownerProducer is required; a null qualifier, extras producer or parameters producer is
 * passed on or replaced by a fallback.
 */
public class ProfileInfoFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<Any>?
) : Function0<ProfileInfoViewModel> {
    /**
     * Each call runs ownerProducer again, so the store comes from whatever owner it returns at
     * that moment.
     */
    public override fun invoke(): ProfileInfoViewModel =
        ExceptionTextResolver.resolveViewModel(
            ClassLocator.factory.getKotlinClass(ProfileInfoViewModel::class.java),
            ownerProducer().viewModelStore,
            null,
            // Falls back to the fragment's own extras when no producer is given or it yields null
            extrasProducer?.invoke() ?: fragment.getDefaultViewModelCreationExtras(),
            qualifier,
            KoinContextHolder.scopeFor(fragment),
        parameters,
        )
}
