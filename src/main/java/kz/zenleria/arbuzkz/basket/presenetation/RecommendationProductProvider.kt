/*
 * Returns the same product it was built with on every call.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.product.entity.Product

internal class RecommendationProductProvider(private val product: Product): Function0<Product> {
  public override fun invoke(): Product = product
}
