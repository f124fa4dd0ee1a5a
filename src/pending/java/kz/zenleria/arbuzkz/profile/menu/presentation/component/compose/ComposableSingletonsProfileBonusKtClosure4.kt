/*
 * Renders SubscriptionBannerShimmer from a stateless object that implements Function2 itself. Each
 * invoke skips when the changed flags and the composer allow it. Otherwise it builds a RECTANGLE
 * background from the color in background, wraps it with padding of 12, and hands that modifier to
 * the shimmer.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import kotlin.jvm.functions.Function2
import unnamed.ColorPalette2
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.ModifierCompanion
import unnamed.RectangleShapeKotlin
import unnamed.isSkipping

/**
 * One shared instance exists, so every reference to this object invokes the same function.
 */
internal object ComposableSingletonsProfileBonusKtClosure4 : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // With changed masked by 0xb equal to 2 and a composer that can skip, skipToGroupEnd leaves
    // the previous shimmer in place and invoke returns early.
    if ((changed and 0xb) == 2) {
      val composerImpl = composer as Composer
      if (composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        return
      }
    }
    val modifier = ModifierCompanion.INSTANCE
    // Palette values; only the first one is used as the background
    val background = ColorUtils.fromArgb(4294967295L)
    ColorUtils.fromArgb(4294769916L)
    ColorUtils.fromArgb(4294309365L)
    ColorUtils.fromArgb(4293322470L)
    ColorUtils.fromArgb(4290624957L)
    ColorUtils.fromArgb(4286743170L)
    ColorUtils.fromArgb(4287731353L)
    ColorUtils.fromArgb(4283387727L)
    ColorUtils.fromArgb(4281545523L)
    ColorUtils.fromArgb(4294967295L)
    ColorUtils.fromArgb(4278190080L)
    ColorUtils.fromArgb(4294376695L)
    ColorUtils.fromArgb(4293851887L)
    ColorUtils.fromArgb(4292145878L)
    ColorUtils.fromArgb(4289324204L)
    ColorUtils.fromArgb(4285058158L)
    ColorUtils.fromArgb(4283681114L)
    ColorUtils.fromArgb(4282292035L)
    ColorUtils.fromArgb(4280902957L)
    ColorUtils.fromArgb(4279843867L)
    ColorUtils.fromArgb(4294966255L)
    ColorUtils.fromArgb(4294966255L)
    ColorUtils.fromArgb(4294964438L)
    ColorUtils.fromArgb(4294896046L)
    ColorUtils.fromArgb(4294494543L)
    ColorUtils.fromArgb(4294890338L)
    ColorUtils.fromArgb(4293963310L)
    ColorUtils.fromArgb(4286540081L)
    ColorUtils.fromArgb(4283252765L)
    ColorUtils.fromArgb(4287661567L)
    ColorUtils.fromArgb(4294339824L)
    ColorUtils.fromArgb(4291922164L)
    ColorUtils.fromArgb(4292467161L)
    ColorUtils.fromArgb(4293388287L)
    ColorUtils.fromArgb(4280163870L)
    ColorUtils.fromArgb(4294278464L)
    ColorUtils.fromArgb(4294788152L)
    ColorUtils.fromArgb(4294788152L)
    ColorUtils.fromArgb(4278601810L)
    ColorPalette2.combineColors(4279551579L, 4290891865L, 1295793219)
    ColorPalette2.combineColorValues(440846560, 441636984, 4278414265L)
    ColorUtils.fromArgb(4278240639L)
    // The background comes first and the padding second, so the color covers the 12 of padding as
    // well as the shimmer itself.
    SubscriptionBannerShimmer(modifier =
        PaddingKt.padding(BackgroundKt.background(modifier, background,
        RectangleShapeKotlin.RECTANGLE), 12), composer, 0, 0)
  }
}
