/*
 * Passes a list of products to openRecommendationFlow on the receiver, which must be a
 * BasketFragment.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.product.entity.Product

internal class BasketFragmentComposeScreenContentClosure2(private val receiver: Any?):
  Function1<List<Product>, Unit> {
  public override fun invoke(products: List<Product>) {
    (receiver as BasketFragment).openRecommendationFlow(products)
  }
}
