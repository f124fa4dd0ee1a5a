/*
 * Forwards each basket action it receives to dispatch on the receiver, which must be a
 * BasketViewModel.
 */
package kz.zenleria.arbuzkz.basket.presenetation

internal class BasketFragmentComposeScreenContentClosure(private val receiver: Any?):
  Function1<BasketViewModel.Action, Unit> {
  public override fun invoke(action: BasketViewModel.Action) {
    (receiver as BasketViewModel).dispatch(action)
  }
}
