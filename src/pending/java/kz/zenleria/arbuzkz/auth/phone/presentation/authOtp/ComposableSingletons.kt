/*
 * Holds three shared composable lambdas as static fields: a back icon, a resend label drawn inside
 * a ButtonRowScope, and a box that hosts AuthPhoneOTPScreen with fixed sample data. Each lambda
 * first tests its changed flags and returns early through skipToGroupEnd when the composer is
 * skipping. The third lambda builds its layout node by hand. It opens a reusable node, then
 * creates or reuses it, then writes the measure policy, locals, key hash and modifier. Only then
 * does it emit the screen and close the node with end(true). Those steps must stay in that order.
 */
package kz.zenleria.arbuzkz.auth.phone.presentation.authOtp

import androidx.compose.foundation.a
import androidx.compose.foundation.layout.d
import kz.zenleria.arbuzkz.R
import unnamed.Alignments
import unnamed.BoxLayouts
import unnamed.ButtonRowScope
import unnamed.ColorValues
import unnamed.ComposableBlock
import unnamed.ComposeErrors
import unnamed.ComposeSupport
import unnamed.IconViews
import androidx.compose.ui.layout.MeasurePolicy
import unnamed.ModifierMaterializer
import unnamed.NodeApplier
import unnamed.NodeFactory
import unnamed.NodeUpdater
import unnamed.NodeUpdates
import unnamed.PainterResources
import unnamed.PaletteSupport
import unnamed.ShapeValues
import unnamed.StringKey
import unnamed.StringResolver
import unnamed.TextViews
import unnamed.TypographySet
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.UiNodeOps

internal object ComposableSingletons {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = ComposableBlock({ composer: Composer, changed: Int ->
        if ((changed and 0x3) == 0x2 && ((composer as Composer).isSkipping())) {
            // Skipping to the group end keeps the composer's slot position consistent before the
            // early return.
            composer.skipToGroupEnd()
            return@ComposableBlock
        }
        IconViews.icon(
            PainterResources.painter(R.drawable.icons_system_back, composer),
            "Back",
            null,
            0L,
            composer,
            48,
            12
        )
    }, false, -174400384)

    @JvmField
    var lambda_2: Function3 = ComposableBlock(object : Function3 {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            scope as ButtonRowScope
            val uiComposer = composer as Composer
            val changedFlags = (changed as Number).toInt()
            // Mask 0x11 checks bit 0 and bit 4. For example, changed = 0x30 gives 0x10 and may
            // skip, while 0x11 gives 0x11 and always draws.
            if ((changedFlags and 0x11) == 0x10 && ((uiComposer as Composer).isSkipping())) {
                uiComposer.skipToGroupEnd()
                return Unit
            }
            // The empty array means the resend string takes no format arguments.
            val resendText = StringResolver.resolve(
                StringKey.AuthResendOtp,
                emptyArray<Any>(),
                uiComposer
            )
            // Only textStyle from this typography is used, in the text call below.
            val typography: TypographySet = ComposeSupport.typographyOf(4294967295L, 4294769916L)
            // Theme palette colors; only the text color is used here
            ColorValues.color(4294309365L)
            ColorValues.color(4293322470L)
            ColorValues.color(4290624957L)
            ColorValues.color(4286743170L)
            ColorValues.color(4287731353L)
            ColorValues.color(4283387727L)
            ColorValues.color(4281545523L)
            ColorValues.color(4294967295L)
            ColorValues.color(4278190080L)
            ColorValues.color(4294376695L)
            ColorValues.color(4293851887L)
            ColorValues.color(4292145878L)
            ColorValues.color(4289324204L)
            ColorValues.color(4285058158L)
            val textColor = ColorValues.color(4283681114L)
            ColorValues.color(4282292035L)
            ColorValues.color(4280902957L)
            ColorValues.color(4279843867L)
            ColorValues.color(4294966255L)
            ColorValues.color(4294966255L)
            ColorValues.color(4294964438L)
            ColorValues.color(4294896046L)
            ColorValues.color(4294494543L)
            ColorValues.color(4294890338L)
            ColorValues.color(4293963310L)
            ColorValues.color(4286540081L)
            ColorValues.color(4283252765L)
            ColorValues.color(4287661567L)
            ColorValues.color(4294339824L)
            ColorValues.color(4291922164L)
            ColorValues.color(4292467161L)
            ColorValues.color(4293388287L)
            ColorValues.color(4280163870L)
            ColorValues.color(4294278464L)
            ColorValues.color(4294788152L)
            ColorValues.color(4294788152L)
            ColorValues.color(4278601810L)
            PaletteSupport.paletteColors(4279551579L, 4290891865L, 1295793219)
            // Only the label, textColor and typography.textStyle are supplied, and the other
            // positional arguments are nulls, zeros or false, passed as given.
            TextViews.text(
                resendText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.textStyle, uiComposer, 0, 0, 65530
            )
            // Unit is returned explicitly because the untyped invoke must return Any?.
            return Unit
        }
    }, false, -1968520823)

    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = ComposableBlock({ composer: Composer, changed: Int ->
        if ((changed and 0x3) == 0x2 && ((composer as Composer).isSkipping())) {
            composer.skipToGroupEnd()
            return@ComposableBlock
        }
        // The starting modifier is reassigned below, so the value materialized later already
        // carries the background color.
        var modifier: Modifier = d.c
        // Theme palette colors; only the background color is used here
        ColorValues.color(4294967295L)
        ColorValues.color(4294769916L)
        ColorValues.color(4294309365L)
        ColorValues.color(4293322470L)
        ColorValues.color(4290624957L)
        val backgroundColor = ColorValues.color(4286743170L)
        ColorValues.color(4287731353L)
        ColorValues.color(4283387727L)
        ColorValues.color(4281545523L)
        ColorValues.color(4294967295L)
        ColorValues.color(4278190080L)
        ColorValues.color(4294376695L)
        ColorValues.color(4293851887L)
        ColorValues.color(4292145878L)
        ColorValues.color(4289324204L)
        ColorValues.color(4285058158L)
        ColorValues.color(4283681114L)
        ColorValues.color(4282292035L)
        ColorValues.color(4280902957L)
        ColorValues.color(4279843867L)
        ColorValues.color(4294966255L)
        ColorValues.color(4294966255L)
        ColorValues.color(4294964438L)
        ColorValues.color(4294896046L)
        ColorValues.color(4294494543L)
        ColorValues.color(4294890338L)
        ColorValues.color(4293963310L)
        ColorValues.color(4286540081L)
        ColorValues.color(4283252765L)
        ColorValues.color(4287661567L)
        ColorValues.color(4294339824L)
        ColorValues.color(4291922164L)
        ColorValues.color(4292467161L)
        ColorValues.color(4293388287L)
        ColorValues.color(4280163870L)
        ColorValues.color(4294278464L)
        ColorValues.color(4294788152L)
        ColorValues.color(4294788152L)
        ColorValues.color(4278601810L)
        PaletteSupport.paletteColors(4279551579L, 4290891865L, 1295793219)
        // The result replaces modifier and must be computed before
        // ModifierMaterializer.materialize reads it further down.
        modifier = a.b(modifier, backgroundColor, ShapeValues.rectangle)

        // The policy comes from BoxLayouts with Alignments.topStart, and the false flag is passed
        // as given.
        val measurePolicy: MeasurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)

        // Inlined box layout node hosting the preview screen
        val localImpl: Composer = (composer as Composer)
        // The key hash and local map are captured before the node opens, so they can be written
        // onto it after it is created or reused.
        val compositeKeyHash = localImpl.compoundKeyHash
        val currentCompositeLocalMap = localImpl.currentLocalMap()
        val modifier2 = ModifierMaterializer.materialize(composer, modifier)
        val factory: NodeFactory = UiNodeOps.factory
        // A node can only be emitted into a NodeApplier; for any other applier, invalidApplier is
        // called and a NullPointerException is thrown, so nothing below runs.
        if (localImpl.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // This opens the node group, and every path below must reach end(true) to close it.
        localImpl.startReusableNode()
        // On first composition a fresh node comes from the factory; on recomposition the existing
        // node is reused.
        if (localImpl.inserting) {
            localImpl.createNode(factory)
        } else {
            localImpl.useNode()
        }

        // These writes reach the node before any child is emitted, so the screen is laid out with
        // this policy, these locals and the modifier.
        NodeUpdates.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
        NodeUpdates.set(composer, currentCompositeLocalMap, UiNodeOps.setLocals)
        val setCompositeKeyHash: NodeUpdater = UiNodeOps.setCompositeKeyHash
        // The hash is written on first insert or when the remembered value differs, so an
        // unchanged hash costs no update.
        if ((localImpl.inserting || localImpl.rememberedValue() != compositeKeyHash)) {
            ComposeSupport.applyCompositeKeyHash(
                compositeKeyHash,
                localImpl,
                compositeKeyHash,
                setCompositeKeyHash
            )
        }

        NodeUpdates.set(composer, modifier2, UiNodeOps.setModifier)
        // The screen gets fixed sample values, an OTP of 1234 and a timeout of 00:00 with waiting
        // and loading off, plus a handler that drops every event, so no interaction changes state
        // here.
        AuthPhoneOTPScreen(
            AuthPhoneOtpContract.UiData("77777777777", "1234", "00:00", false, false),
            { _: AuthPhoneOtpContract.Event -> },
            composer,
            48
        )
        // end(true) closes the node group opened by startReusableNode; leaving it out would leave
        // the composer's groups unbalanced.
        localImpl.end(true)
    }, false, -1351963393)
}
