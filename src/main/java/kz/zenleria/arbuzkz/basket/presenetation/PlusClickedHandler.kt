/*
 * Turns a product callback into a PlusClickedMoreThan2Times action for the product fixed at
 * construction and passes it to onAction, ignoring the argument.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.product.entity.Product

internal class PlusClickedHandler(
  private val onAction: Function1<BasketViewModel.Action, Unit>,
  private val product: Product,
): Function1<Product, Unit> {
  public override fun invoke(it: Product) {
    onAction.invoke(BasketViewModel.Action.PlusClickedMoreThan2Times(product))
  }
}
