/*
 * Declares three composable lambdas for the suggestion list, each created once with a fixed key.
 * Two are lazy-list item bodies that receive a LazyItemScope without using it. One of them adds a
 * spacer, and the other writes a Categories title in the header style. The third is a
 * parameterless icon body. It tints the xmark drawable with the just_grey color resource instead
 * of a palette value. In each lambda, the untyped invoke casts and unboxes the arguments, and the
 * typed invoke checks the changed mask and may skip before emitting.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.R
import unnamed.ColorHelpers
import unnamed.ColorResolver
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.IconViews
import unnamed.KeyedComposableLambda
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable

object `ComposableSingletons$SuggestionComponentsKt` {

    /**
     * This is an item body for a lazy list. The integer passed next to it is its key.
     */
    internal val lambda_1: Function3 =
        KeyedComposableLambda(`ComposableSingletons$SuggestionComponentsKt$1`, -1761384433, false)

    internal val lambda_2: Function3 =
        KeyedComposableLambda(`ComposableSingletons$SuggestionComponentsKt$2`, 2112561848, false)

    internal val lambda_3: Function2<Composer, Int, Unit> =
        KeyedComposableLambda(`ComposableSingletons$SuggestionComponentsKt$3`, 258747057, false)
}

private object `ComposableSingletons$SuggestionComponentsKt$1` : Function3 {

    /**
     * This casts the scope to LazyItemScope and the composer to Composer, and unboxes changed
     * through Number. Any mismatched type throws ClassCastException, and the method returns Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Mask example: if changed is 16, then 16 and 81 equals 16, so the item may be skipped. If
        // changed is 80, the masked value is 80, so the spacer is emitted again.
        if ((changed and 81) == 16) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        // The spacer is this item's only content. Its modifier is c.m applied to
        // ModifierCompanion.INSTANCE with 20f.
        ColorResolver.spacer(composer, androidx.compose.foundation.layout.c.m(ModifierCompanion.INSTANCE, 20f))
    }
}

private object `ComposableSingletons$SuggestionComponentsKt$2` : Function3 {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        val modifierL = androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 16f, 0.0f, 2)
        // The title is read from the Categories key with an empty format argument array. The
        // composer is passed along, so the lookup happens during composition.
        val title = StringResources.stringResource(RateTextKeys.Categories, arrayOf<Any>(), composer)
        // typographyFor consumes the first two palette values, so the run below starts at the
        // palette's third entry. Only headerStyle from the result is used.
        val typography = ComposerUpdate.typographyFor(4294967295L, 4294769916L)
        // The whole palette is built; only one of its colors is used for the title
        ColorUtils.colorOf(4294309365L)
        ColorUtils.colorOf(4293322470L)
        ColorUtils.colorOf(4290624957L)
        ColorUtils.colorOf(4286743170L)
        ColorUtils.colorOf(4287731353L)
        ColorUtils.colorOf(4283387727L)
        // This is the seventh result in this run, or the ninth counting the two values given to
        // typographyFor. It is kept as the title color, and the rest of the run is discarded.
        val textColor = ColorUtils.colorOf(4281545523L)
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
        // Only the title, the modifier, the color and headerStyle carry values. The other slots
        // get zero or null, and the flags 48, 0 and 65528 are forwarded unchanged.
        TextComposable.text(title, modifierL, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.headerStyle, composer, 48, 0, 65528)
    }
}

private object `ComposableSingletons$SuggestionComponentsKt$3` : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Mask example: if changed is 2, then 2 and 11 equals 2, so a skip is allowed. If changed
        // is 10, the masked value is 10 and the icon is drawn.
        if ((changed and 11) == 2) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        // This tint is read from R.color.just_grey through ColorResolver, not from a palette run,
        // so it follows the resource value.
        IconViews.icon(
            PainterResources.painterResource(R.drawable.icons_system_xmark, composer, 0), null, null,
            ColorResolver.colorResource(composer, R.color.just_grey), composer, 56, 4)
    }
}
