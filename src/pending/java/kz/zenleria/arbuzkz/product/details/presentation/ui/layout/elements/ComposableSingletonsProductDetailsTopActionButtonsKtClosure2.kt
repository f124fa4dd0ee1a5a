/*
 * Draws one icon, ic_share_black_24dp, as a composable lambda that takes no arguments and belongs
 * to the product details top action buttons. Apart from the drawable it follows the same steps as
 * the close-icon closure: a skip check, then the modifier, the painter and the tint, handed to
 * IconComposables.icon.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import kz.zenleria.arbuzkz.R
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconComposables
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import androidx.compose.ui.graphics.painter.Painter
import unnamed.PainterResources
import unnamed.PaletteColors

/**
 * A single stateless object; every caller shares this instance, and it keeps no state between
 * invocations.
 */
internal object ComposableSingletonsProductDetailsTopActionButtonsKtClosure2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips only when (changed and 0b1011) equals 0b0010 and the composer is skipping. For
    // example, changed = 10 masks to 10, so the share icon is drawn even on a skipping composer.
    if (changed and 0b1011 != 0b0010 || !(composer as Composer).getSkipping()) {
      val modifier: Modifier = androidx.compose.foundation.layout.a.j(ModifierCompanion.INSTANCE, 16f)
      // Only the drawable id differs from the close-icon closure, so any change to sizing or tint
      // has to be made in both objects to keep the two buttons matching.
      val painter: Painter = PainterResources.painterResource(R.drawable.ic_share_black_24dp, composer, 0)
      // Palette colors are evaluated in full; only the tint is used
      ColorUtils.color(4294967295L)
      ColorUtils.color(4294769916L)
      ColorUtils.color(4294309365L)
      ColorUtils.color(4293322470L)
      ColorUtils.color(4290624957L)
      ColorUtils.color(4286743170L)
      ColorUtils.color(4287731353L)
      ColorUtils.color(4283387727L)
      ColorUtils.color(4281545523L)
      ColorUtils.color(4294967295L)
      val tint = ColorUtils.color(4278190080L)
      ColorUtils.color(4294376695L)
      ColorUtils.color(4293851887L)
      ColorUtils.color(4292145878L)
      ColorUtils.color(4289324204L)
      ColorUtils.color(4285058158L)
      ColorUtils.color(4283681114L)
      ColorUtils.color(4282292035L)
      ColorUtils.color(4280902957L)
      ColorUtils.color(4279843867L)
      ColorUtils.color(4294966255L)
      ColorUtils.color(4294966255L)
      ColorUtils.color(4294964438L)
      ColorUtils.color(4294896046L)
      ColorUtils.color(4294494543L)
      ColorUtils.color(4294890338L)
      ColorUtils.color(4293963310L)
      ColorUtils.color(4286540081L)
      ColorUtils.color(4283252765L)
      ColorUtils.color(4287661567L)
      ColorUtils.color(4294339824L)
      ColorUtils.color(4291922164L)
      ColorUtils.color(4292467161L)
      ColorUtils.color(4293388287L)
      ColorUtils.color(4280163870L)
      ColorUtils.color(4294278464L)
      ColorUtils.color(4294788152L)
      ColorUtils.color(4294788152L)
      ColorUtils.color(4278601810L)
      PaletteColors.fromLongs(4279551579L, 4290891865L, 1295793219)

      PaletteColors.fromInts(440846560, 441636984, 4278414265L)
      ColorUtils.color(4278240639L)
      // The tint chosen above is the fourth argument; 440 and 0 are fixed trailing integers.
      IconComposables.icon(painter, null, modifier, tint, composer, 440, 0)
    } else {
      (composer as Composer).skipToGroupEnd()
    }
  }
}
