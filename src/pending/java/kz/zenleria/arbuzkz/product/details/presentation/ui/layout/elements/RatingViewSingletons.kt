/*
 * Holds the three wrapped rating lambdas, each created once when the object is first accessed.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposableLambdaImpl
import androidx.compose.runtime.Composer

object RatingViewSingletons {
  /**
   * Each field pairs one lambda object with its own fixed integer and false.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
    RatingViewLambda1,
    -973320298,
    false
  )

  internal val lambda_2: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
    RatingViewLambda2,
    -1968088596,
    false
  )

  /**
   * lambda_3 wraps content that refers back to lambda_2 of this same object.
   */
  internal val lambda_3: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
    RatingViewLambda3,
    -1185346350,
    false
  )
}
