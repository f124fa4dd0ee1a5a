/*
 * Builds the FrequentProductsViewModel on each invoke. It takes the view model store from
 * ownerProducer, whose result must be a ViewModelStoreOwner or the cast throws. It uses
 * extrasProducer's CreationExtras, or the fragment's default ones when that producer is null or
 * returns null. It gets a scope from jw2.G(fragment) and passes all of these, with qualifier and
 * parameters, to Of.e0.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda
import unnamed.Of
import unnamed.TL1
import unnamed.jw2
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [FrequentProductsViewModel] from the owner's view model store.
 */
class FrequentProductsFragmentSpecialInlinedViewModelDefaultClosure2(private val fragment: Fragment, private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>, private val extrasProducer: Function0<*>?,
    private val parameters: Function0<*>?) : Lambda(0), Function0<FrequentProductsViewModel> {
    override fun invoke(): FrequentProductsViewModel {
        val store = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        val extras = (extrasProducer?.invoke() as CreationExtras?) ?: fragment.defaultViewModelCreationExtras
        val scope = jw2.G(fragment)
        return Of.e0(TL1.a.b(FrequentProductsViewModel::class.java), store, null, extras, qualifier,
            scope, parameters)
    }
}
