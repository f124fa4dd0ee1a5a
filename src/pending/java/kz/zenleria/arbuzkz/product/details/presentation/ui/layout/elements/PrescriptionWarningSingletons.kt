/*
 * Holds the one wrapped instance of PrescriptionWarningLambda, created when the object is first
 * accessed.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposableLambdaImpl
import androidx.compose.runtime.Composer

object PrescriptionWarningSingletons {
  /**
   * Pairs PrescriptionWarningLambda with the fixed integer 651040478 and false.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaImpl(
      PrescriptionWarningLambda,
      651040478,
      false)
}
