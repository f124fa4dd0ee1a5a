/*
 * Renders ProductDetailsRatingView with a filled ProductRating, "3,7" and "57 оценок" with numeric
 * value 3.7, as a composable lambda that takes no arguments.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.ProductRating
import androidx.compose.runtime.Composer

internal object RatingViewLambda1 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      // A null first argument and an empty callback; 384 and 1 are passed as the trailing
      // integers.
      ProductDetailsRatingView(null, ProductRating("3,7", "57 оценок", 3.7), {}, composer, 384, 1)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
