/*
 * Calls onEventHandled on the receiver, which must be a BasketViewModel.
 */
package kz.zenleria.arbuzkz.basket.presenetation

internal class BasketFragmentComposeScreenContentClosure4(private val receiver: Any?): Function0<Unit> {
  public override fun invoke() {
    (receiver as BasketViewModel).onEventHandled()
  }
}
