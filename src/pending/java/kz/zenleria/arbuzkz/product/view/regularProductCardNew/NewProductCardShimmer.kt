/*
 * Draws a loading placeholder for a product card as a column of shimmer boxes with spacers between
 * them. The first box is built from the full width in both dimensions. The next two are built from
 * 90% and 60% of that width with line height 18, and the last is clipped to a fully rounded shape
 * at 110 by 40. NewProductCardShimmer resolves its default arguments, then skips or emits the
 * column and its children, and finally registers a restart block carrying the resolved modifier
 * and width. The private preview renders a singleton lambda inside the app theme.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.layout.SizeKt
import kz.zenleria.arbuzkz.product.view.CardType
import unnamed.AlignmentCompanion
import unnamed.AppThemeContainer
import unnamed.Arrangements
import unnamed.BoxLayout
import unnamed.ChangedFlags
import unnamed.ClipModifiers
import unnamed.ColumnLayout
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNodeSetters
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.DensityConversions
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.RoundedShapes
import unnamed.ShimmerModifiers
import unnamed.Spacers

/**
 * In defaults, bit value 1 marks the modifier as not supplied and bit value 2 marks the width as
 * not supplied. The body then substitutes the Modifier companion and the width reported by
 * CardType.NewRegular.
 */
fun NewProductCardShimmer(
    modifier: Modifier?,
    width: Float,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    var currentWidth = width
    var dirty = changed
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2021071130)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        // A defaulted modifier sets its dirty flags directly, without asking the composer whether
        // the modifier changed.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((changed and 0x70) == 0) {
        // A defaulted width is never compared, because its real value is only resolved later in
        // the defaults block.
        val widthFlag = if ((defaults and 2) == 0 && composerImpl.changed(currentWidth)) 32 else 16
        dirty = dirty or widthFlag
    }
    // When the skip pattern matches, the whole body is skipped, default resolution included, but
    // the restart block below is still registered.
    if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val companionModifier = ModifierCompanion.INSTANCE
        // Restart calls set bit 1 of changed, so the already-resolved values are kept unless the
        // composer reports the defaults invalid.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = companionModifier
            }
            if ((defaults and 2) != 0) {
                // The width falls back to the value CardType.NewRegular.getWidth returns for this
                // composer.
                currentWidth = CardType.NewRegular.getWidth(composerImpl, 6)
            }
        }
        composerImpl.endDefaults()
        val columnModifier = SizeKt.t(SizeKt.q(currentModifier, currentWidth))
        val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composerImpl, 0)
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = ComposeUiNodeSetters.nodeFactory
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composerImpl, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
        ComposerUpdate.set(composerImpl, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
        val keyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
        }
        ComposerUpdate.set(composerImpl, materializedModifier, ComposeUiNodeSetters.setModifier)
        // Square image placeholder
        BoxLayout.box(
            ShimmerModifiers.shimmer(SizeKt.n(companionModifier, currentWidth, currentWidth), 12f, 0L, composerImpl, 2),
            composerImpl,
            0
        )
        val spacing = 4f
        Spacers.spacer(composerImpl, SizeKt.m(companionModifier, spacing))
        // The width goes through pixels and back. For example, a width that converts to 333 px
        // gives 333 * 0.9 = 299.7, truncated to 299 px before converting to dp, so the result can
        // fall slightly under 90%.
        val titleWidth = DensityConversions.pxToDp(
            composerImpl,
            (DensityConversions.dpToPx(currentWidth, composerImpl) * 0.9).toInt()
        )
        val lineHeight = 18f
        val titleModifier = SizeKt.n(companionModifier, titleWidth, lineHeight)
        val lineCornerRadius = 20f
        BoxLayout.box(ShimmerModifiers.shimmer(titleModifier, lineCornerRadius, 0L, composerImpl, 2), composerImpl, 0)
        Spacers.spacer(composerImpl, SizeKt.m(companionModifier, spacing))
        // The second line uses the same round trip at 0.6: 333 px gives 199.8, truncated to 199
        // px.
        BoxLayout.box(
            ShimmerModifiers.shimmer(
                SizeKt.n(
                    companionModifier,
                    DensityConversions.pxToDp(
                        composerImpl,
                        (DensityConversions.dpToPx(currentWidth, composerImpl) * 0.6).toInt()
                    ),
                    lineHeight
                ),
                lineCornerRadius,
                0L,
                composerImpl,
                2
            ),
            composerImpl,
            0
        )
        Spacers.spacer(composerImpl, SizeKt.m(companionModifier, 28f))
        // Rounded button placeholder
        BoxLayout.box(
            ShimmerModifiers.shimmer(
                SizeKt.n(ClipModifiers.clip(companionModifier, RoundedShapes.percent(100)), 110f, 40f),
                16f,
                0L,
                composerImpl,
                2
            ),
            composerImpl,
            0
        )
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The captured values are the resolved ones, so a restart passes them back as plain
        // arguments and, with bit 1 set, does not resolve the defaults again.
        val capturedModifier = currentModifier
        val capturedWidth = currentWidth
        // Recomposition restarts this function with the same arguments
        scope.block = { nextComposer, _ ->
            NewProductCardShimmer(capturedModifier, capturedWidth, nextComposer, ChangedFlags.update(changed or 1), defaults)
        }
    }
}

/**
 * With changed equal to zero and a skipping composer, nothing is drawn. Otherwise the singleton
 * lambda is rendered under AppThemeContainer.theme, and the function restarts itself with bit 1 of
 * changed set.
 */
private fun NewProductCardShimmerPreview(composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(444515219)
    if (changed == 0 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        AppThemeContainer.theme(`ComposableSingletons$NewProductCardShimmerKt`.`lambda-1`, composerImpl, 6)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            NewProductCardShimmerPreview(nextComposer, ChangedFlags.update(changed or 1))
        }
    }
}
