/*
 * Calls navigateToCatalog on the receiver, which must be a BasketFragment.
 */
package kz.zenleria.arbuzkz.basket.presenetation

internal class BasketFragmentComposeScreenContentClosure3(private val receiver: Any?): Function0<Unit> {
  public override fun invoke() {
    (receiver as BasketFragment).navigateToCatalog()
  }
}
