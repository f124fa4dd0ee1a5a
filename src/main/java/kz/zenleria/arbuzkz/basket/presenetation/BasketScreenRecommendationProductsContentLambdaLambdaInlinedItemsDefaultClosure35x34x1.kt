/*
 * Returns null for any item, whatever its value or type.
 */
package kz.zenleria.arbuzkz.basket.presenetation

object BasketScreenRecommendationProductsContentLambdaLambdaInlinedItemsDefaultClosure35x34x1: Function1<Any?, Nothing?> {
  public override fun invoke(item: Any?): Nothing? = null
}
