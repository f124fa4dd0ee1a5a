/*
 * Renders ProductDetailsPrescriptionWarning with one fixed prescription notice as a composable
 * lambda that takes no arguments, skipping when its change bits allow.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.runtime.Composer

internal object PrescriptionWarningLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      // The message is a fixed literal, so this lambda always shows the same text.
      ProductDetailsPrescriptionWarning("Этот товар отпускается по рецепту. Рецепт будет запрошен до доставки.", composer, 6)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
