/*
 * Declares two parameterless composable lambdas for the search bar, each created once with a fixed
 * key. One draws a back icon and the other draws an xmark icon. Each body checks the changed flags
 * and may skip. It then loads a drawable painter, evaluates a long run of colorOf calls, keeps
 * exactly one result as the tint and hands painter and tint to IconViews.icon. The two bodies keep
 * different positions of the same run as their tint. Only the xmark icon receives a modifier.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.R
import unnamed.ColorHelpers
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.IconViews
import unnamed.KeyedComposableLambda
import unnamed.ModifierCompanion
import unnamed.PainterResources

/**
 * Both fields are built once when the object initializes, so callers reuse the same instances.
 * Each integer serves as that lambda's key.
 */
object `ComposableSingletons$SearchBarComponentsKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        KeyedComposableLambda(`ComposableSingletons$SearchBarComponentsKt$1`, -1051355161, false)

    internal val lambda_2: Function2<Composer, Int, Unit> =
        KeyedComposableLambda(`ComposableSingletons$SearchBarComponentsKt$2`, 968519767, false)
}

private object `ComposableSingletons$SearchBarComponentsKt$1` : Function2<Composer, Int, Unit> {

    /**
     * Mask example: if changed is 2, then 2 and 11 equals 2, which allows a skip. If changed is 3,
     * the masked value is 3, so the icon is emitted again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        // The painter is resolved from icons_system_back through the composer. That ties the call
        // to an active composition.
        val painter = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
        // The whole palette is built; only one of its colors tints the icon
        ColorUtils.colorOf(4294967295L)
        ColorUtils.colorOf(4294769916L)
        ColorUtils.colorOf(4294309365L)
        ColorUtils.colorOf(4293322470L)
        ColorUtils.colorOf(4290624957L)
        ColorUtils.colorOf(4286743170L)
        ColorUtils.colorOf(4287731353L)
        ColorUtils.colorOf(4283387727L)
        // Only the ninth colorOf result in this run is kept as the tint. Every other result,
        // before and after it, is discarded.
        val tint = ColorUtils.colorOf(4281545523L)
        ColorUtils.colorOf(4294967295L)
        ColorUtils.colorOf(4278190080L)
        ColorUtils.colorOf(4294376695L)
        ColorUtils.colorOf(4293851887L)
        ColorUtils.colorOf(4292145878L)
        ColorUtils.colorOf(4289324204L)
        ColorUtils.colorOf(4285058158L)
        ColorUtils.colorOf(4283681114L)
        ColorUtils.colorOf(4282292035L)
        ColorUtils.colorOf(4280902957L)
        ColorUtils.colorOf(4279843867L)
        ColorUtils.colorOf(4294966255L)
        ColorUtils.colorOf(4294966255L)
        ColorUtils.colorOf(4294964438L)
        ColorUtils.colorOf(4294896046L)
        ColorUtils.colorOf(4294494543L)
        ColorUtils.colorOf(4294890338L)
        ColorUtils.colorOf(4293963310L)
        ColorUtils.colorOf(4286540081L)
        ColorUtils.colorOf(4283252765L)
        ColorUtils.colorOf(4287661567L)
        ColorUtils.colorOf(4294339824L)
        ColorUtils.colorOf(4291922164L)
        ColorUtils.colorOf(4292467161L)
        ColorUtils.colorOf(4293388287L)
        ColorUtils.colorOf(4280163870L)
        ColorUtils.colorOf(4294278464L)
        ColorUtils.colorOf(4294788152L)
        ColorUtils.colorOf(4294788152L)
        ColorUtils.colorOf(4278601810L)
        // These helper calls take a mix of Long and Int arguments. Their results are discarded as
        // well.
        ColorHelpers.colorsFromArgb(4279551579L, 4290891865L, 1295793219)
        ColorHelpers.colorsFromMixedArgb(440846560, 441636984, 4278414265L)
        ColorUtils.colorOf(4278240639L)
        // The icon gets a null content description and no modifier. The tint is the ninth palette
        // color, and the flags 56 and 4 are forwarded unchanged.
        IconViews.icon(painter, null, null, tint, composer, 56, 4)
    }
}

private object `ComposableSingletons$SearchBarComponentsKt$2` : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        // The modifier is built from a.j with 11f before the painter is loaded. It becomes the
        // third argument of the icon call below.
        val modifier = androidx.compose.foundation.layout.a.j(ModifierCompanion.INSTANCE, 11f)
        val painter = PainterResources.painterResource(R.drawable.icons_system_xmark, composer, 0)
        ColorUtils.colorOf(4294967295L)
        ColorUtils.colorOf(4294769916L)
        ColorUtils.colorOf(4294309365L)
        ColorUtils.colorOf(4293322470L)
        // Here the fifth result is kept as the tint, whereas the back icon keeps the ninth, so the
        // two icons receive different palette entries.
        val tint = ColorUtils.colorOf(4290624957L)
        ColorUtils.colorOf(4286743170L)
        ColorUtils.colorOf(4287731353L)
        ColorUtils.colorOf(4283387727L)
        ColorUtils.colorOf(4281545523L)
        ColorUtils.colorOf(4294967295L)
        ColorUtils.colorOf(4278190080L)
        ColorUtils.colorOf(4294376695L)
        ColorUtils.colorOf(4293851887L)
        ColorUtils.colorOf(4292145878L)
        ColorUtils.colorOf(4289324204L)
        ColorUtils.colorOf(4285058158L)
        ColorUtils.colorOf(4283681114L)
        ColorUtils.colorOf(4282292035L)
        ColorUtils.colorOf(4280902957L)
        ColorUtils.colorOf(4279843867L)
        ColorUtils.colorOf(4294966255L)
        ColorUtils.colorOf(4294966255L)
        ColorUtils.colorOf(4294964438L)
        ColorUtils.colorOf(4294896046L)
        ColorUtils.colorOf(4294494543L)
        ColorUtils.colorOf(4294890338L)
        ColorUtils.colorOf(4293963310L)
        ColorUtils.colorOf(4286540081L)
        ColorUtils.colorOf(4283252765L)
        ColorUtils.colorOf(4287661567L)
        ColorUtils.colorOf(4294339824L)
        ColorUtils.colorOf(4291922164L)
        ColorUtils.colorOf(4292467161L)
        ColorUtils.colorOf(4293388287L)
        ColorUtils.colorOf(4280163870L)
        ColorUtils.colorOf(4294278464L)
        ColorUtils.colorOf(4294788152L)
        ColorUtils.colorOf(4294788152L)
        ColorUtils.colorOf(4278601810L)
        ColorHelpers.colorsFromArgb(4279551579L, 4290891865L, 1295793219)
        ColorHelpers.colorsFromMixedArgb(440846560, 441636984, 4278414265L)
        ColorUtils.colorOf(4278240639L)
        // The icon gets a null content description and the modifier built above. The flags 440 and
        // 0 are forwarded as they are.
        IconViews.icon(painter, null, modifier, tint, composer, 440, 0)
    }
}
