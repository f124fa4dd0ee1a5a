/*
 * Renders ProductDetailsTitle with a fixed product name, a null second argument, a price per
 * kilogram and a ProductRating of "4,0" with value 4.0.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.product.entity.ProductRating
import androidx.compose.runtime.Composer

internal object TitleLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      // The name literal ends in a trailing space, which is passed to ProductDetailsTitle as it
      // stands.
      ProductDetailsTitle("Дыня Хани Дью 2 кг ", null, "3 327 ₸/кг", ProductRating("4,0", "57 оценок", 4.0), {}, composer, 25014)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
