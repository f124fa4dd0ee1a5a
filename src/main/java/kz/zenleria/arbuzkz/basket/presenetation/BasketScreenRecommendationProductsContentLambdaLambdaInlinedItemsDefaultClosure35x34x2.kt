/*
 * Maps a list position to a key by applying the key function to the product at that index; an
 * index outside items throws.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kz.zenleria.arbuzkz.product.entity.Product

class BasketScreenRecommendationProductsContentLambdaLambdaInlinedItemsDefaultClosure35x34x2(
  private val key: Function1<Product, Any>,
  private val items: List<Product>,
): Function1<Int, Any> {
  public override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
