/*
 * Holds the single wrapped instance of TitleLambda, built when the object is first accessed.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposableLambdaImpl
import androidx.compose.runtime.Composer

object TitleSingletons {
  /**
   * Wraps TitleLambda with the fixed integer -1249860322 and false.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
      TitleLambda,
      -1249860322,
      false)
}
