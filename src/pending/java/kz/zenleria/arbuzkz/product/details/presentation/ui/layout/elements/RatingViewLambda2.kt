/*
 * Renders ProductDetailsRatingView with both its first argument and its rating null, so it shows
 * the no-rating case.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.runtime.Composer

internal object RatingViewLambda2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      // Differs from RatingViewLambda1 in the null rating and a trailing 432 instead of 384.
      ProductDetailsRatingView(null, null, {}, composer, 432, 1)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
