/*
 * Returns the same Fragment instance it was constructed with on every call.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import androidx.fragment.app.Fragment

class BasketFragmentSpecialInlinedViewModelDefaultClosure(private val thisViewModel: Fragment): Function0<Fragment> {
  public override fun invoke(): Fragment = thisViewModel
}
