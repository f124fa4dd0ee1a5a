/*
 * Hands RatingViewSingletons.lambda_2, the null-rating view, to ComposeUiSetContent.setContent
 * once the skip check passes.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposeUiSetContent
import androidx.compose.runtime.Composer

internal object RatingViewLambda3 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      // Reads lambda_2 from RatingViewSingletons when invoked; by then that object is initialized,
      // so the field is set.
      ComposeUiSetContent.setContent(RatingViewSingletons.lambda_2, composer, 6)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
