/*
 * Exposes one shared three-argument lambda, built once through oL from a singleton object, whose
 * body renders the on-boarding bottom sheet.
 */
package kz.zenleria.arbuzkz.product.manual.input

import kz.zenleria.arbuzkz.product.entity.Product

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import unnamed.oL

object ComposableSingletonsProductManualInputOnBoardingBottomSheetKt {
  @JvmField
  var lambda1: Function3<BoxScope, Composer?, Int, Unit> = oL(
      ProductManualInputOnBoardingBottomSheetLambda1, -1269038444, false)
}

// Preview content: the on-boarding bottom sheet with a no-op callback.
private object ProductManualInputOnBoardingBottomSheetLambda1 : Function3<BoxScope, Composer?,
    Int, Unit> {
  override fun invoke(
    it: BoxScope,
    p1: Composer?,
    p2: Int,
  ) {
    // The sheet is rendered unless the changed bits masked with 0b1010001 equal exactly 0b0010000
    // and z() returns true; only then is M() called instead.
    if (p2 and 0b1010001 != 0b0010000 || !(p1 as Composer).z()) {
      ProductManualInputOnBoardingBottomSheet(onGo = { _: Product -> }, composer = p1, changed =
          0b0110)
    } else {
      (p1 as Composer).M()
    }
  }
}
