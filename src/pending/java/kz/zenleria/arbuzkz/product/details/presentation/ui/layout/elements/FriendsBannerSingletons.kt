/*
 * Holds the single wrapped instance of FriendsBannerLambda, built once when the object is first
 * accessed.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposableLambdaImpl
import androidx.compose.runtime.Composer

object FriendsBannerSingletons {
  /**
   * Wraps FriendsBannerLambda with a fixed integer and false.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
      FriendsBannerLambda,
      671407844,
      false
    )
}
