package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c
import kz.zenleria.arbuzkz.R
import unnamed.AlignmentCompanion
import unnamed.Alignments
import unnamed.BoxKt
import unnamed.BoxPolicies
import unnamed.ColorUtils
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNode
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.DimenTokens
import unnamed.GradientStops
import unnamed.IconKt
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.end
/**
 * Draws a full-width rounded box with an express icon and a caption. It reads no parameters
 * besides the composer.
 */
fun ExpressAwaitingBanner(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    // The group key must stay fixed and unique here. The restart scope and the skip check below
    // rely on it.
    composerImpl.startRestartGroup(-1123333848)
    // A zero changed mask means nothing was forced or changed. When the composer can skip, the
    // whole previous body is reused.
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifierCompanion = ModifierCompanion.INSTANCE
        val fullWidth = c.d(modifierCompanion, 1.0f)
        // The same 17 is reused as the text's start gap below, so both move together.
        val horizontalPadding = 17f
        // Only the horizontal padding is given. The trailing 2 leaves the vertical padding at its
        // default.
        val paddedModifier = a.l(fullWidth, horizontalPadding, 0.0f, 2)
        // The whole palette is built each time; only one of its colors is used.
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        val backgroundColor = ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        ColorUtils.color(4281545523L)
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
        GradientStops.stopsFromColors(4279551579L, 4290891865L, 1295793219)
        GradientStops.stopsFromValues(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // A 10-unit corner rounding clips the fill color taken from the palette above.
        val backgroundModifier = androidx.compose.foundation.a.b(paddedModifier, backgroundColor, DimenTokens.roundedCorner(10))

        // Box holding the rounded background
        val boxPolicy = BoxKt.measurePolicy(AlignmentCompanion.topStart, false)
        // The key hash, local map and modifier are read before the node starts. The setters below
        // need the values that belong to this position.
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocalMap = composerImpl.currentCompositionLocalMap()
        val boxModifier = ComposeNodeHelper.materializeModifier(composerImpl, backgroundModifier)
        val nodeFactory = ComposeUiNode.nodeFactory
        // On first composition a new node is created. Later passes reuse the existing node, so the
        // setter order must be the same on every pass.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
        ComposerSetter.set(composerImpl, boxPolicy, setMeasurePolicy)
        val setCompositionLocalMap = ComposeUiNode.setCompositionLocalMap
        ComposerSetter.set(composerImpl, boxLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered one. This
        // avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposerUpdate.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.setModifier
        ComposerSetter.set(composerImpl, boxModifier, setModifier)

        // Row with the express icon and the caption
        val rowModifier = a.j(c.d(modifierCompanion, 1.0f), 16f)
        val verticalAlignment = AlignmentCompanion.centerVertically
        // Children are placed from the start edge and centered vertically. 48 is the changed mask
        // passed along with the alignments.
        val rowPolicy = BoxPolicies.rowMeasurePolicy(Alignments.start, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocalMap = composerImpl.currentCompositionLocalMap()
        val rowNodeModifier = ComposeNodeHelper.materializeModifier(composerImpl, rowModifier)
        // This is the same create-or-reuse sequence as for the box, but for the row node nested
        // inside it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerSetter.set(composerImpl, rowPolicy, setMeasurePolicy)
        ComposerSetter.set(composerImpl, rowLocalMap, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            ComposerUpdate.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.set(composerImpl, rowNodeModifier, setModifier)
        // The painter must be loaded inside the row so the icon becomes the row's first child.
        val iconPainter = PainterResources.painterResource(R.drawable.ic_express_delivery, composerImpl, 0)
        // The palette is built again here, and only the entry kept as iconTint is used.
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        val iconTint = ColorUtils.color(4283387727L)
        ColorUtils.color(4281545523L)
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
        GradientStops.stopsFromColors(4279551579L, 4290891865L, 1295793219)
        GradientStops.stopsFromValues(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // No content description and no modifier are given. 56 and 4 are the changed and default
        // masks for this call.
        IconKt.icon(iconPainter, null, null, iconTint, composerImpl, 56, 4)
        // The horizontal padding separates the caption from the icon.
        val textModifier = a.l(modifierCompanion, horizontalPadding, 0.0f, 2)
        // The caption has no format arguments, so the array is empty.
        val bannerText = StringResources.stringResource(RateTextKeys.BasketExpressAwaitingBanner, arrayOf<Any>(), composerImpl)
        val textStyles = ComposerUpdate.textStyles(4294967295L, 4294769916L)
        // The palette is built again, and only textColor is kept. It is the same entry the icon
        // uses, so the icon and text match.
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        val textColor = ColorUtils.color(4283387727L)
        ColorUtils.color(4281545523L)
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
        GradientStops.stopsFromColors(4279551579L, 4290891865L, 1295793219)
        GradientStops.stopsFromValues(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Only the text, modifier, color and body style are set. 65528 marks the remaining
        // parameters as defaults.
        TextComposable.text(bannerText, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.body, composerImpl, 48, 0, 65528)
        // The first end closes the row node and the second closes the box node. They must balance
        // the two startReusableNode calls.
        composerImpl.end(true)
        composerImpl.end(true)
    }
    // The scope is null when nothing in this body can trigger a recomposition of its own.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart reruns with bit 1 set in changed, so the skip check above does not skip it.
        scope.block = { nl: Composer, _: Int ->
            ExpressAwaitingBanner(nl, ComposeUtils.updateChangedFlags(changed or 1))
        }
    }
}
