package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import androidx.compose.foundation.layout.c
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.getPromoCarrouselHeightDp
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import unnamed.AlignmentCompanion
import unnamed.Alignments
import unnamed.AppTheme
import unnamed.ChangedFlagsUtil
import unnamed.ClickableModifiers
import unnamed.ColorUtils
import unnamed.ColumnLayout
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNodeProperties
import unnamed.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerImpl
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.FontWeights
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.RoundedShape
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextStyleCopier
import unnamed.ThemeColors
import unnamed.end

fun HomeCarrouselErrorContent(onAction: (BannerActions) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-2120486785)
    // changedInstance compares by identity, so a new handler lambda on each caller recomposition
    // marks the parameter dirty.
    val dirty = if (changed and 0xe == 0) {
        (if (composerImpl.changedInstance(onAction)) 4 else 2) or changed
    } else {
        changed
    }
    if (dirty and 0xb == 2 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val verticalArrangement = Alignments.center
        val horizontalAlignment = AlignmentCompanion.centerHorizontally
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Fills the full width at the shared carousel height, so the error box takes the same
        // space as the loaded banner.
        val sizeModifier = c.g(c.d(modifierCompanion, 1.0f), getPromoCarrouselHeightDp(composerImpl, 0), 0.0f, 2)
        // Theme palette is evaluated in full; only the background color is used.
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        // This is the one palette entry kept for the box background; the other evaluated entries
        // are discarded.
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
        ThemeColors.gradientBrush(4279551579L, 4290891865L, 1295793219)
        ThemeColors.radialBrush(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Background and rounded shape are applied after the size, so the colored area matches the
        // carousel bounds.
        val backgroundModifier = androidx.compose.foundation.a.b(sizeModifier, backgroundColor, RoundedShape.shape)
        // Argument 54 signals that both the arrangement and the alignment are static.
        val measurePolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposeNodeHelper.materializeModifier(composerImpl, backgroundModifier)
        val nodeConstructor = ComposeUiNodeProperties.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        ComposerSetter.set(composerImpl, measurePolicy, ComposeUiNodeProperties.setMeasurePolicy)
        ComposerSetter.set(composerImpl, localMap, ComposeUiNodeProperties.setLocalMap)
        val setCompositeKeyHash = ComposeUiNodeProperties.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposerUpdate.updateGroup(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.set(composerImpl, materializedModifier, ComposeUiNodeProperties.setModifier)
        val orderError = StringResources.stringResource(RateTextKeys.FailedLoadOrder, arrayOf<Any>(), composerImpl)
        val textStyles = ComposerUpdate.textStyleHolder(4294967295L, 4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        // Kept palette entry used for the error message text.
        val orderErrorColor = ColorUtils.color(4286743170L)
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
        ThemeColors.gradientBrush(4279551579L, 4290891865L, 1295793219)
        ThemeColors.radialBrush(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        val fontWeight = FontWeights.emphasis
        // The trailing 65534 is a defaults mask: only the text argument is passed, and the rest
        // use defaults apart from the style.
        TextComposable.text(
            orderError, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyleCopier.copy(
                textStyles.style, orderErrorColor, 0L, fontWeight, null, null, 0L, 3, 0L, null, null, 16744442
            ),
            composerImpl, 0, 0, 65534
        )
        // The retry lambda is remembered, so the clickable sees a stable instance; the lambda is
        // rebuilt only when onAction changed (dirty bits equal to 4) or on first composition.
        composerImpl.startReplaceGroup(322826025)
        val invalid = dirty and 0xe == 4
        var rememberedValue = composerImpl.rememberedValue()
        if (invalid || rememberedValue === ComposerEmpty.value) {
            // Reload is requested through the passed action handler, so the owner of the state
            // decides how banners refetch.
            rememberedValue = { onAction(BannerActions.ReloadBanners) }
            composerImpl.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onRetryClick = rememberedValue as () -> Unit
        composerImpl.end(false)
        // Padding is applied after clickable, so the padding stays outside the click area; 16 and
        // 8 are the horizontal and vertical padding in dp.
        val tryAgainModifier = androidx.compose.foundation.layout.a.k(
            ClickableModifiers.clickable(modifierCompanion, null, onRetryClick, 3),
            16,
            8
        )
        val tryAgain = StringResources.stringResource(RateTextKeys.TryAgain, arrayOf<Any>(), composerImpl)
        val tryAgainStyles = ComposerUpdate.textStyleHolder(4294967295L, 4294769916L)
        ColorUtils.color(4294309365L)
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
        // Kept palette entry used for the retry label text.
        val tryAgainColor = ColorUtils.color(4283681114L)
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
        ThemeColors.gradientBrush(4279551579L, 4290891865L, 1295793219)
        ThemeColors.radialBrush(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Mask 65532 leaves both the text and the modifier explicit.
        TextComposable.text(
            tryAgain, tryAgainModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyleCopier.copy(
                tryAgainStyles.style, tryAgainColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
            ),
            composerImpl, 0, 0, 65532
        )
        composerImpl.end(true)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block recomposes with the same handler; bit 1 forces re-execution.
        endRestartGroup.block = { composer1, _ ->
            HomeCarrouselErrorContent(onAction, composer1, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Private preview: wraps the error content in the app theme; 384 marks the content lambda as
 * static.
 */
private fun HomeCarrouselErrorContentPreview(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1152759122)
    // The preview has no parameters, so a zero changed mask means it can be skipped whenever the
    // composer allows.
    if (changed == 0 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        AppTheme.theme(null, null, ComposableSingletonsHomeCarrouselErrorContent.lambda1, composerImpl, 384)
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer1, _ ->
            HomeCarrouselErrorContentPreview(composer1, ChangedFlagsUtil.updateChangedFlags(changed or 1))
        }
    }
}
