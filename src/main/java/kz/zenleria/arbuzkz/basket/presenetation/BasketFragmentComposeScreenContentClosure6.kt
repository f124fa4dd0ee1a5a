/*
 * Forwards a product id and an optional recommendation type to navigateToProductDetails on the
 * receiver, a BasketFragment; a null type is passed through as is.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType

internal class BasketFragmentComposeScreenContentClosure6(private val receiver: Any?):
  Function2<String, RecommendationType?, Unit> {
  public override fun invoke(productId: String, type: RecommendationType?) {
    (receiver as BasketFragment).navigateToProductDetails(productId, type)
  }
}
