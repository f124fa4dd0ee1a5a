package kz.zenleria.arbuzkz.product.details.presentation.ui

import unnamed.AlignmentCompanion
import unnamed.BoxKt
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ComposableFunction3
import unnamed.ComposableUtils
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposerUpdate
import unnamed.DimenTokens
import unnamed.Modifier
import unnamed.ModifierCompanion

fun RoundedCardContainer(modifier: Modifier?, content: ComposableFunction3, composer: Composer?, changed: Int, defaults: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1910790108)
    var currentModifier = modifier
    val modifierDefaulted = defaults and 1
    // Change flags: bits 0..3 describe the modifier, bits 4..7 the content
    var dirty: Int
    if (modifierDefaulted != 0) {
        // A defaulted modifier is treated as static (6), so it is never compared.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // Compares the modifier only when the caller gave no status for it: 4 means changed, 2
        // means same.
        dirty = (if (composerImpl.changed(currentModifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Content is compared by instance, not equality: 32 means changed, 16 means same.
        dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    // Skips only when the modifier bits read "unchanged" (2), the content bits read "unchanged"
    // (16) and no forced-recompose bit is set. 18 is these two values combined under the 0x5b
    // mask.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = ModifierCompanion
        }
        // The whole palette is built inline; only the first color is used here
        val backgroundColor = ColorUtils.colorOf(4294967295L)
        ColorUtils.colorOf(4294769916L)
        ColorUtils.colorOf(4294309365L)
        ColorUtils.colorOf(4293322470L)
        ColorUtils.colorOf(4290624957L)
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
        ColorPalette.brushX(4279551579L, 4290891865L, 1295793219)
        ColorPalette.brushV(440846560, 441636984, 4278414265L)
        ColorUtils.colorOf(4278240639L)
        // The background is clipped to a corner radius of 20 through the shape argument.
        val backgroundModifier = androidx.compose.foundation.a.b(currentModifier, backgroundColor, DimenTokens.roundedCornerShape(20))
        // Moves the content's change bits (4..6) up to bits 10..12. For example, dirty 0x20
        // becomes 0x800. Line 108 shifts them back down.
        val boxFlags = (dirty shl 6) and 0x1c00
        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.topStart, false)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposeUtils.materializeModifier(composerImpl, backgroundModifier)
        val nodeFactory = ComposeNodeCompanion.constructor
        // The node must be created or reused before the setters below write to it. The matching
        // close is end(true).
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composerImpl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        ComposerUpdate.set(composerImpl, localMap, ComposeNodeCompanion.setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
        // Writes the key hash on first insertion, or when the remembered value differs from the
        // current hash. Otherwise the write is skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUpdate.set(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier)
        // Recovers the content bits: 0x800 shr 6 and 0x70 gives 0x20 again. The "or 6" marks the
        // box scope argument as static, so the content never compares it.
        content.invoke(androidx.compose.foundation.layout.b.a, composerImpl, ((boxFlags shr 6) and 0x70) or 6)
        composerImpl.end(true)
    }
    val finalModifier = currentModifier
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // On recomposition, bit 1 forces this call to run instead of skipping. The same defaults
        // are passed, so the default modifier is resolved the same way.
        scope.block = { nextComposer: Composer?, _: Int ->
            RoundedCardContainer(finalModifier, content, nextComposer, ComposableUtils.updateChangedFlags(changed or 1), defaults)
        }
    }
}
