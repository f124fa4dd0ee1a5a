/*
 * Draws the close icon from the icons_system_close drawable, tinted with one fixed color. It is a
 * shared composable body that takes only the composer and the change bits. The invoke method
 * checks whether it may skip, loads the painter, builds the tint and passes both to Icon.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.ColorKt
import unnamed.ColorTriples
import androidx.compose.runtime.Composer
import unnamed.IconKt
import androidx.compose.ui.graphics.painter.Painter
import unnamed.PainterResources

internal object ComposableSingletonsHeader1 : (Composer, Int) -> Unit {

   override fun invoke(composer: Composer, changed: Int) {
      // When the masked change bits equal 2 and the composer is skipping, the body returns early;
      // the painter is not reloaded and Icon is not called again.
      if ((changed and 0xb) == 2) {
         val composerImpl = composer as Composer
         if (composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
         }
      }
      val painter: Painter = PainterResources.painterResource(kz.zenleria.arbuzkz.R.drawable.icons_system_close, composer, 0)
      // Palette colors are built here; only the icon tint is used.
      ColorKt.Color(4294967295L)
      ColorKt.Color(4294769916L)
      ColorKt.Color(4294309365L)
      ColorKt.Color(4293322470L)
      ColorKt.Color(4290624957L)
      ColorKt.Color(4286743170L)
      ColorKt.Color(4287731353L)
      ColorKt.Color(4283387727L)
      val iconTint: Long = ColorKt.Color(4281545523L)
      ColorKt.Color(4294967295L)
      ColorKt.Color(4278190080L)
      ColorKt.Color(4294376695L)
      ColorKt.Color(4293851887L)
      ColorKt.Color(4292145878L)
      ColorKt.Color(4289324204L)
      ColorKt.Color(4285058158L)
      ColorKt.Color(4283681114L)
      ColorKt.Color(4282292035L)
      ColorKt.Color(4280902957L)
      ColorKt.Color(4279843867L)
      ColorKt.Color(4294966255L)
      ColorKt.Color(4294966255L)
      ColorKt.Color(4294964438L)
      ColorKt.Color(4294896046L)
      ColorKt.Color(4294494543L)
      ColorKt.Color(4294890338L)
      ColorKt.Color(4293963310L)
      ColorKt.Color(4286540081L)
      ColorKt.Color(4283252765L)
      ColorKt.Color(4287661567L)
      ColorKt.Color(4294339824L)
      ColorKt.Color(4291922164L)
      ColorKt.Color(4292467161L)
      ColorKt.Color(4293388287L)
      ColorKt.Color(4280163870L)
      ColorKt.Color(4294278464L)
      ColorKt.Color(4294788152L)
      ColorKt.Color(4294788152L)
      ColorKt.Color(4278601810L)
      ColorTriples.fromLongLongInt(4279551579L, 4290891865L, 1295793219)
      ColorTriples.fromIntIntLong(440846560, 441636984, 4278414265L)
      ColorKt.Color(4278240639L)
      // Icon receives the painter, null for each of the two arguments between the painter and the
      // tint, and the tint built above.
      IconKt.Icon(painter, null, null, iconTint, composer, 56, 4)
   }
}
