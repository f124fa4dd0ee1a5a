/*
 * Maps a list position to a content type by applying contentType to the product at that index; the
 * result may be null.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.product.entity.Product

class BasketScreenRecommendationProductsContentLambdaLambdaInlinedItemsDefaultClosure35x34x3(
  private val contentType: Function1<Product, Any?>,
  private val items: List<Product>,
): Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
