/*
 * Supplies three reusable composable bodies, each a stateless class with one shared INSTANCE,
 * wrapped once in a ComposableLambda and held by the singleton object at the end. The first emits
 * a spacer inside a lazy list item. The second shows the no-payment-card message in the error
 * color inside an animated visibility scope. The third draws the back icon, with a tint picked
 * from a run of color calls.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import unnamed.FoundationLayoutC as c

import kz.zenleria.arbuzkz.R

import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.ColorOutlines
import unnamed.ColorResolver
import unnamed.ColorUtils
import unnamed.ComposableLambda
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import unnamed.IconKt
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable

/**
 * Stateless body for a lazy list item; all users share INSTANCE.
 */
internal class `ComposableSingletons$SubscriptionInfoScreenKt$1` : Function3 {
    /**
     * Bridges the raw Function3 contract by casting each argument and forwarding to the typed
     * invoke. A scope of another type, or a changed value that is not a Number, throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    public operator fun invoke(items: LazyItemScope, composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (changed and 0x51 == 0x10) {
            // The cast fails on a null composer, so this branch assumes a composer is present
            // whenever the changed bits match.
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Emits a spacer whose modifier is built from the base Modifier and 24; the item scope
        // parameter is never read.
        ColorResolver.spacer(composer, c.m(ModifierCompanion.Modifier, 24))
    }

    companion object {
        /**
         * JvmField exposes INSTANCE as a plain static field, with no getter.
         */
        @JvmField
        val INSTANCE = `ComposableSingletons$SubscriptionInfoScreenKt$1`()
    }
}

internal class `ComposableSingletons$SubscriptionInfoScreenKt$2` : Function3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as AnimatedVisibilityScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    /**
     * Unlike the other two bodies, this one has no skip check, so it emits the text on every
     * invocation.
     */
    public operator fun invoke(items: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // Resolves the no-payment-card key with an empty argument array.
        val text = StringResources.stringResource(RateTextKeys.SubscriptionInfoNoPaymentCard, arrayOf<Any>(), composer)
        val textStyles = ComposeUtils.textStyles()
        // Only the text, the errors color and the p style from textStyles carry values; every
        // other positional argument is a zero, false or null.
        TextComposable.Text(
            text,
            null,
            ColorResolver.color(composer, R.color.errors),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyles.p,
            composer,
            0,
            0,
            65530,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$SubscriptionInfoScreenKt$2`()
    }
}

internal class `ComposableSingletons$SubscriptionInfoScreenKt$3` : (Composer?, Int) -> Unit {
    public override operator fun invoke(composer: Composer?, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if (changed and 0xb == 0x2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val painter = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
        // Palette colors are created here; only the tint is used.
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        // Of all these color calls, only this result is kept, and it becomes the icon tint.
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
        // The results of both builder calls are discarded as well.
        ColorOutlines.buildColors(4279551579L, 4290891865L, 1295793219)
        ColorOutlines.buildColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Draws the painter with the chosen tint; the two nulls and the trailing integers are
        // fixed arguments.
        IconKt.Icon(painter, null, null, tint, composer, 0x38, 0x4)
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$SubscriptionInfoScreenKt$3`()
    }
}

/**
 * Holds one ComposableLambda per body, each paired with its own fixed integer key. All three are
 * created once when the object initialises and then shared by every caller.
 */
public object `ComposableSingletons$SubscriptionInfoScreenKt` {
    internal val lambda_1: Function3 =
        ComposableLambda(`ComposableSingletons$SubscriptionInfoScreenKt$1`.INSTANCE, -806392083, false)

    internal val lambda_2: Function3 =
        ComposableLambda(`ComposableSingletons$SubscriptionInfoScreenKt$2`.INSTANCE, -234095687, false)

    internal val lambda_3: (Composer?, Int) -> Unit =
        ComposableLambda(`ComposableSingletons$SubscriptionInfoScreenKt$3`.INSTANCE, 918401666, false)
}
