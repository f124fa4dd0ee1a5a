/*
 * Resolves an OrderRateCommentsViewModel through Koin each time it is invoked. The view model
 * store comes from the owner producer. Creation extras come from the extras producer, or from the
 * fragment's defaults when there are none. The fragment's Koin scope is passed to the resolver
 * together with the qualifier and the parameters producer.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.fragment.app.Fragment
import unnamed.ClassLocator
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.ExceptionTextResolver
import unnamed.KoinContextHolder
import unnamed.KoinScopeHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier
import unnamed.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderRateCommentsFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> Any)?,
    private val parameters: (() -> Any)?,
) : Lambda(0),
    () -> OrderRateCommentsViewModel {
        override fun invoke(): OrderRateCommentsViewModel {
            val owner: Fragment = fragment
            val viewModelQualifier: Qualifier? = qualifier
            val storeOwnerProducer: () -> Any = ownerProducer
            val extrasFactory: (() -> Any)? = extrasProducer
            val parametersProducer: (() -> Any)? = parameters
            // Throws ClassCastException if the producer returns something that is not a
            // ViewModelStoreOwner.
            val viewModelStore: ViewModelStore = (storeOwnerProducer() as ViewModelStoreOwner).viewModelStore
            // Falls back to the fragment's default extras when the producer is null or returns
            // null.
            val extras: CreationExtras = (extrasFactory?.invoke() as CreationExtras?) ?: owner.defaultViewModelCreationExtras
            // The scope always comes from the fragment, even when the store comes from another
            // owner.
            val scope: KoinScopeHolder = KoinContextHolder.getKoinScope(owner)
            return ExceptionTextResolver.resolveViewModel(ClassLocator.factory.getOrCreateKotlinClass(OrderRateCommentsViewModel::class.java), viewModelStore, null, extras, viewModelQualifier, scope, parametersProducer)
        }
}
