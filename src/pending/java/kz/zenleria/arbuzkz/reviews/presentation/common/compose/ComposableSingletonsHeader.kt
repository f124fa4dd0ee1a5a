/*
 * Holds one shared composable lambda that draws the back-arrow icon from the drawable resources
 * with a fixed tint. The lambda runs its body only when its flags or the composer require it, and
 * otherwise jumps to the end of its group. Callers get it through the getter and invoke it with a
 * Composer and a flags integer.
 */
package kz.zenleria.arbuzkz.reviews.presentation.common.compose

import kotlin.Unit

import unnamed.BundleBuilder
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ComposableLambdaHolder
import unnamed.IconComposable
import androidx.compose.runtime.Composer

object `ComposableSingletons$HeaderKt` {
  /**
   * The lambda is built once, when the object is initialised, so every caller shares the same
   * instance. It is wrapped together with a fixed integer and a false flag.
   */
  private val lambda_1 = ComposableLambdaHolder(
    { it: Composer, it_: Int ->
      if ((it_ and 0b1011) != 0b0010 || !(it as Composer).isSkipping()) {
        // The body runs when the low flag bits differ from 0b0010 or the composer is not skipping.
        // For example, flags 2 give 2 and 11 = 2, so with a skipping composer the else branch
        // skips to the group end instead.
        val painter = BundleBuilder.painterResource(
          kz.zenleria.arbuzkz.R.drawable.icons_system_back,
          it,
          0,
        )
        // The palette is evaluated inline; only the icon tint is used.
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        val tint = ColorUtils.color(4281545523L)
        ColorUtils.color(4294967295L)
        ColorUtils.color(4278190080L)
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
        ColorPalette.paletteColor(4279551579L, 4290891865L, 1295793219)
        ColorPalette.paletteColorPacked(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Draws the painter with the tint kept above. The two nulls and the integers 48 and 4 are
        // passed to the icon routine unchanged, together with the composer.
        IconComposable.icon(painter, null, null, tint, it, 48, 4)
      } else {
        (it as Composer).skipToGroupEnd()
      }
    },
    -1778428570,
    false,
  )

  /**
   * Exposes the shared lambda as a plain two-argument function of Composer and Int, so callers
   * invoke it like any function reference.
   */
  internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}
