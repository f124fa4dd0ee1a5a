package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import androidx.compose.foundation.layout.c

import kz.zenleria.arbuzkz.product.details.presentation.ui.ProductDetailsError
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.Header
import kz.zenleria.arbuzkz.reviews.presentation.list.composable.ReviewsScreenLoading
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState

import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ChangedFlagsUtil
import unnamed.ColorUtils
import unnamed.ColumnContentScope
import unnamed.ColumnPolicies
import unnamed.ComposeFactories
import unnamed.ComposeUiSetters
import unnamed.ComposedModifier
import unnamed.ComposerConstants
import unnamed.ComposerHelpers
import unnamed.EnterExitTransitions
import unnamed.Function32
import unnamed.GradientStops
import unnamed.IoUtils
import unnamed.ModifierCompanion
import unnamed.SetterBlock
import unnamed.StringResources
import unnamed.Strings
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiModifier
import unnamed.VisibilityScope

/**
 * Top-level write-review screen: a column with a header, then exactly one body for Data, Error or
 * Loading. Any other state throws.
 */
fun WriteReviewScreen(
    state: WriteReviewState,
    onAction: (WriteReviewsAction) -> Unit,
    modifier: UiModifier?,
    composer: UiComposer?,
    i: Int,
    i2: Int
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(2028362092)
    var dirty: Int
    // Bit 1 of i2 marks the argument as defaulted, so it is treated as unchanged (6) without a
    // comparison.
    if ((i2 and 1) != 0) {
        dirty = i or 6
    } else if ((i and 0xe) == 0) {
        // Compares state only when the caller left its bits unknown (0); 4 means changed and 2
        // means unchanged.
        dirty = (if (composerImpl.changed(state)) 4 else 2) or i
    } else {
        dirty = i
    }
    if ((i2 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((i and 0x70) == 0) {
        // onAction is compared by instance, so a new lambda on each parent recomposition marks it
        // changed (32).
        dirty = dirty or if (composerImpl.changedInstance(onAction)) 32 else 16
    }
    val modifierDefault = i2 and 4
    var currentModifier: UiModifier? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((i and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    // 146 means state, onAction and modifier all reported unchanged; only then may the whole body
    // be skipped.
    if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val emptyModifier = ModifierCompanion.EMPTY
        if (modifierDefault != 0) {
            // A defaulted modifier is replaced here so the restart lambda below receives a real
            // modifier rather than null.
            currentModifier = emptyModifier
        }
        // The !! is safe only because a null modifier is always paired with the default bit in i2.
        val screenModifier = IoUtils.wrap(currentModifier!!.then(c.c))
        // Palette colors are all evaluated; only the first is used as the screen background
        val screenColor = ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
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
        GradientStops.fromColors(4279551579L, 4290891865L, 1295793219)
        GradientStops.fromOffsets(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        val backgroundShape = ComposeFactories.DEFAULT_SHAPE
        val backgroundModifier = androidx.compose.foundation.a.b(screenModifier, screenColor, backgroundShape)
        val horizontalAlignment = Alignments.HORIZONTAL
        val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentLocalMap()
        val materializedModifier = ComposedModifier.materialize(composerImpl, backgroundModifier)
        val nodeFactory = ComposeUiSetters.CONSTRUCTOR
        // A new layout node is created only on first insertion; on later passes the existing node
        // is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        SetterBlock.set(composerImpl, measurePolicy, ComposeUiSetters.SET_MEASURE_POLICY)
        SetterBlock.set(composerImpl, localMap, ComposeUiSetters.SET_LOCAL_MAP)
        val setKeyHash = ComposeUiSetters.SET_KEY_HASH
        // The key hash is written again only when it differs from the stored one, avoiding
        // needless node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposerHelpers.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        SetterBlock.set(composerImpl, materializedModifier, ComposeUiSetters.SET_MODIFIER)
        val columnScope = ColumnContentScope.INSTANCE
        // As with the screen background, only this first value is used, here for the header.
        val headerColor = ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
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
        GradientStops.fromColors(4279551579L, 4290891865L, 1295793219)
        GradientStops.fromOffsets(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Header background swallows clicks with an empty handler
        val headerModifier = androidx.compose.foundation.a.c(
            androidx.compose.foundation.a.b(emptyModifier, headerColor, backgroundShape),
            null,
            null,
            false,
            null,
            {},
            28
        )
        val title = StringResources.get(Strings.WriteReview, arrayOf<Any>(), composerImpl)
        composerImpl.startReplaceGroup(-982887859)
        // Bit 32 of the onAction slot means it changed; the remembered callbacks below are rebuilt
        // then, or on first composition.
        val onActionDirty = dirty and 0x70
        val backInvalid = if (onActionDirty == 32) 1 else 0
        var backCallback = composerImpl.rememberedValue()
        val emptyValue = ComposerConstants.EMPTY
        // If onAction changes and the lambda were not rebuilt, it would keep calling a stale
        // handler.
        if (backInvalid != 0 || backCallback === emptyValue) {
            backCallback = { onAction(WriteReviewsAction.OnBackPressed()) }
            composerImpl.updateRememberedValue(backCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onBack = backCallback as () -> Unit
        composerImpl.end(false)
        Header(title, headerModifier, onBack, composerImpl, 0, 0)
        // Each branch opens its own replace group with a distinct key, so switching state replaces
        // the subtree rather than reusing slots.
        if (state is WriteReviewState.Data) {
            composerImpl.startReplaceGroup(-404613613)
            // The content is visible while no navigation animation is running, so it fades in once
            // the transition finishes.
            androidx.compose.animation.a.b(
                columnScope,
                !state.navigationAnimationActive,
                null,
                EnterExitTransitions.enter(null, 3),
                EnterExitTransitions.exit(null, 3),
                null,
                ComposeFactories.composableLambda(
                    1313133798,
                    object : Function32<VisibilityScope, UiComposer, Int, Unit> {
                        override fun invoke(visibilityScope: VisibilityScope, contentComposer: UiComposer, contentChanged: Int) {
                            WriteReviewData(state, onAction, null, contentComposer, 8, 4)
                        }
                    },
                    composerImpl
                ),
                composerImpl,
                1600518,
                18
            )
            composerImpl.end(false)
        } else if (state is WriteReviewState.Error) {
            composerImpl.startReplaceGroup(-404201778)
            val errorText = StringResources.get(Strings.ReviewScreenError, arrayOf<Any>(), composerImpl)
            composerImpl.startReplaceGroup(-982866294)
            // Uses the same rule as the back callback: rebuild when onAction changed or nothing is
            // remembered yet.
            val reloadInvalid = if (onActionDirty == 32) 1 else 0
            var reloadCallback = composerImpl.rememberedValue()
            if (reloadInvalid != 0 || reloadCallback === emptyValue) {
                reloadCallback = { onAction(WriteReviewsAction.Reload()) }
                composerImpl.updateRememberedValue(reloadCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onReload = reloadCallback as () -> Unit
            composerImpl.end(false)
            ProductDetailsError(onReload, null, errorText, composerImpl, 0, 2)
            composerImpl.end(false)
        } else {
            // Data, Error and Loading are the only accepted states; any other subtype fails loudly
            // here.
            if (state !is WriteReviewState.Loading) {
                throw ComposerHelpers.invalidBranch(-982884740, composerImpl, false)
            }
            composerImpl.startReplaceGroup(-982861748)
            ReviewsScreenLoading(null, composerImpl, 0, 1)
            composerImpl.end(false)
        }
        // true closes the node opened by startReusableNode; the replace groups above close with
        // false.
        composerImpl.end(true)
    }
    val restartModifier = currentModifier
    val restartScope = composerImpl.endRestartGroup()
    // A null scope means nothing read here can invalidate, so no restart lambda is needed.
    if (restartScope != null) {
        // i or 1 forces the restarted call to recompose rather than skip on stale flags; i2 keeps
        // the defaulted arguments the same.
        restartScope.block = { nextComposer: UiComposer, _: Int ->
            WriteReviewScreen(state, onAction, restartModifier, nextComposer, ChangedFlagsUtil.update(i or 1), i2)
        }
    }
}
