/*
 * Forwards a product and an optional recommendation type to onToggleFavourite on the receiver, a
 * BasketFragment; a null type reaches it unchanged, and another receiver type makes the cast
 * throw.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product

internal class BasketFragmentComposeScreenContentClosure7(private val receiver: Any?):
  Function2<Product, RecommendationType?, Unit> {
  public override fun invoke(product: Product, type: RecommendationType?) {
    (receiver as BasketFragment).onToggleFavourite(product, type)
  }
}
