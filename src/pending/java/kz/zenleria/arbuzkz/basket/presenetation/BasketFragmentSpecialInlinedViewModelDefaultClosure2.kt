/*
 * Resolves the BasketViewModel for a fragment with an optional Koin qualifier: it reads the
 * view-model store from the owner that ownerProducer returns, chooses creation extras, looks up
 * the fragment's scope, and passes these with the qualifier and parameters to resolveViewModel.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.getScope
import unnamed.resolveViewModel

class BasketFragmentSpecialInlinedViewModelDefaultClosure2(
  private val thisViewModel: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: Function0<ViewModelStoreOwner>,
  private val extrasProducer: Function0<CreationExtras?>?,
  private val parameters: Function0<Any?>?,
): Function0<BasketViewModel> {
  public override fun invoke(): BasketViewModel {
    // ownerProducer is invoked on every call, so the store comes from whatever owner it returns at
    // that moment.
    val viewModelStore = ownerProducer.invoke().viewModelStore
    // Falls back to the fragment's default creation extras when no producer yields any
    val extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
    val scope = getScope(thisViewModel)
    return resolveViewModel(BasketViewModel::class, viewModelStore, null, extras, qualifier, scope, parameters)
  }
}
