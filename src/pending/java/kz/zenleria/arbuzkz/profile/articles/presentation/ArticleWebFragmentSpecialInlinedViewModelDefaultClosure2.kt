/*
 * Obtains ArticleViewModel through Koin each time it is invoked: the owner producer supplies the
 * view model store, and the fragment's Koin scope and creation extras feed the lookup together
 * with the optional qualifier and parameters.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import androidx.fragment.app.Fragment

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.getKoinScope
import unnamed.getViewModel

class ArticleWebFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any?)?,
) : () -> ArticleViewModel {
    override fun invoke(): ArticleViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Extras from the producer are used when one is given; without a producer the fragment's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return getViewModel(
            clazz = ArticleViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
