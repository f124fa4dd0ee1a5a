/*
 * Emits a dialog body as one column layout node: it opens a reusable node, creates or reuses it,
 * sets its measure policy, composition locals, key hash and modifier, then composes the children
 * inside it and closes the node. The children are the title, a 16 dp gap, the gallery button, an 8
 * dp gap and the camera button. The two callbacks are passed straight to the buttons, so the
 * closure holds no state of its own.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import unnamed.Alignments
import unnamed.AlignmentCompanion
import unnamed.AppStartupHelper
import unnamed.ZenleriaDialog
import unnamed.BoxLayout
import unnamed.ClickOptions
import unnamed.ColorResolver
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import unnamed.ComposeUiNode
import unnamed.ComposeUtils
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable

/**
 * Dialog body with a title and two full-width buttons: gallery first, then camera, each calling
 * its own callback.
 */
internal class OrderRateCommentsFragmentSelectImageOptionDialogClosure(
    private val onStorageSelected: () -> Unit,
    private val onCameraSelected: () -> Unit,
) : Function3 {
    /**
     * The int i carries the caller's change flags; only the bits under mask 0x51 are checked
     * against 16.
     */
    override fun invoke(zenleriaDialog: ZenleriaDialog, nl: Composer, i: Int) {
        // Skips recomposition only when the group flags show no change and the composer is
        // skipping.
        if ((i and 0x51) == 16 && (nl as Composer).getSkipping()) {
            nl.skipToGroupEnd()
        } else {
            // Fills the full width and then pads it by 16 and 24 dp, so the buttons span the
            // dialog minus that inset.
            val modifier: Modifier =
                PaddingModifiers.padding(
                    SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                    16.0f,
                    24f
                )
            // Column policy: children stacked from the top, centred horizontally.
            val measurePolicy: MeasurePolicy = BoxLayout.columnMeasurePolicy(
                Alignments.Top,
                AlignmentCompanion.CenterHorizontally,
                nl,
                48
            )
            val sl: Composer = nl as Composer
            // Read before startReusableNode, so the hash names this position in the composition
            // and can be stored on the node below.
            val compoundKeyHash = sl.compoundKeyHash
            val localMap: CompositionLocalMap = sl.currentCompositionLocalMap()
            // The modifier is materialized against this composer before the node opens, so the
            // node receives a resolved modifier.
            val materializedModifier: Modifier = ComposeNodeHelper.materializeModifier(nl, modifier)
            val factory: ComposeNodeFactory = ComposeUiNode.Constructor
            // Emits the column layout node
            sl.startReusableNode()
            // On first composition a fresh node is built from the factory; on later passes the
            // existing node is reused and the setters below update it.
            if (sl.inserting) {
                sl.createNode(factory)
            } else {
                sl.useNode()
            }
            // The measure policy and the composition locals are written onto the node only after
            // it is created or reused.
            ComposerSetter.set(
                nl,
                measurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            ComposerSetter.set(
                nl,
                localMap,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            val setKeyHash: ComposeNodeSetter = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered one differs, to avoid
            // redundant updates.
            if (sl.inserting || sl.rememberedValue() != compoundKeyHash) {
                // The node learns its key hash only when it is new or when the remembered value no
                // longer matches the current hash.
                ComposerUpdate.updateCompositeKeyHash(compoundKeyHash, sl, compoundKeyHash, setKeyHash)
            }
            // The modifier is applied last, after the policy, locals and key hash are in place.
            ComposerSetter.set(
                nl,
                materializedModifier,
                ComposeUiNode.SetModifier
            )
            // The title uses the theme's title style; the other arguments are left at their empty
            // values, and the trailing ints are composer flags.
            TextComposable.text(
                StringResources.stringResource(
                    RateTextKeys.OrderRateTakePhotoTitle,
                    arrayOfNulls<Any>(0),
                    nl
                ),
                null,
                0L,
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
                ComposeUtils.typography().title,
                nl,
                0,
                0,
                65534
            )
            // Separates the title from the first button by 16 dp.
            ColorResolver.spacer(nl, SizeModifiers.height(ModifierCompanion.INSTANCE, 16.0f))
            // The gallery button spans the full width; a click runs onStorageSelected directly,
            // with no extra state change here.
            AppStartupHelper.button(
                SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                null,
                null,
                ClickOptions(false),
                null,
                null,
                StringResources.stringResource(
                    RateTextKeys.OrderRateTakeGalleryPhoto,
                    arrayOfNulls<Any>(0),
                    nl
                ),
                null,
                false,
                null,
                0,
                onStorageSelected,
                nl,
                6,
                0,
                1974
            )
            // A smaller 8 dp gap keeps the two buttons visually grouped.
            ColorResolver.spacer(nl, SizeModifiers.height(ModifierCompanion.INSTANCE, 8f))
            // Same arguments as the gallery button except for the text key and the callback, so
            // both buttons look alike.
            AppStartupHelper.button(
                SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f),
                null,
                null,
                ClickOptions(false),
                null,
                null,
                StringResources.stringResource(
                    RateTextKeys.OrderRateTakeCameraPhoto,
                    arrayOfNulls<Any>(0),
                    nl
                ),
                null,
                false,
                null,
                0,
                onCameraSelected,
                nl,
                6,
                0,
                1974
            )
            // Closes the node opened by startReusableNode; removing it would unbalance the
            // composer groups.
            sl.end(true)
        }
    }
}
