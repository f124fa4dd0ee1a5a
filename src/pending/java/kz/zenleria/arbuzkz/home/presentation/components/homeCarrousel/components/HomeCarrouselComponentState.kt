package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState
import unnamed.ChangedFlagsUtil
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ComposerUpdate
import unnamed.Modifier
import unnamed.ModifierCompanion
import unnamed.end

// Chooses the carousel content for the current banner state.
fun HomeCarrouselComponentState(
    pageData: HomeBannerState,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1736938759)
    // Defaults bit 1 marks pageData as static (6). Otherwise, with no caller info in bits 0xe, the
    // composer decides: 4 means changed and 2 means unchanged.
    var dirty = if (defaults and 1 != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (composerImpl.changed(pageData)) 4 else 2) or changed
    } else {
        changed
    }
    // Defaults bit 2 means the modifier was omitted. It is then recorded as static (0x30) and
    // replaced by the empty Modifier before use.
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composerImpl.changed(currentModifier)) 32 else 16
    }
    // Mask 0x5b equal to 18 means both parameters are known unchanged, so the body may be skipped.
    if (dirty and 0x5b == 18 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = ModifierCompanion.INSTANCE
        }
        if (pageData is HomeBannerState.Loading) {
            composerImpl.startReplaceGroup(919808567)
            HomeCarrouselLoadContent(composerImpl, 0)
            composerImpl.end(false)
        } else if (pageData is HomeBannerState.Error) {
            composerImpl.startReplaceGroup(919810603)
            HomeCarrouselErrorContent(pageData.pageAction, composerImpl, 0)
            composerImpl.end(false)
        } else {
            // The state is assumed to be Loading, Error or HomePromoData; any other subtype throws
            // here instead of rendering nothing.
            if (pageData !is HomeBannerState.HomePromoData) {
                throw ComposerUpdate.noBranchMatched(919807007, composerImpl, false)
            }
            composerImpl.startReplaceGroup(919813511)
            // Only the modifier's changed bits are forwarded, and 8 is ORed in for the first
            // parameter.
            HomeCarrouselComponent(pageData, currentModifier, composerImpl, dirty and 0x70 or 8, 0)
            composerImpl.end(false)
        }
    }
    // Captured in a val so the restart lambda recomposes with the resolved modifier, not the
    // possibly null argument.
    val finalModifier = currentModifier
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block re-invokes this function with bit 1 forced, so the recompose is
        // treated as a forced restart.
        endRestartGroup.block = { composer1, _ ->
            HomeCarrouselComponentState(
                pageData,
                finalModifier,
                composer1,
                ChangedFlagsUtil.updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
