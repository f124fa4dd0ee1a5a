/*
 * Forwards a product, its new numeric value and an optional recommendation type to
 * onProductValueChanged on the receiver, which must be a BasketFragment or the cast throws.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product

internal class BasketFragmentComposeScreenContentClosure8(private val receiver: Any?):
  Function3<Product, Double, RecommendationType?, Unit> {
  public override fun invoke(
    product: Product,
    value: Double,
    type: RecommendationType?,
  ) {
    (receiver as BasketFragment).onProductValueChanged(product, value, type)
  }
}
