/*
 * Builds a column node by hand and places WriteReviewData inside it, fed a fixed Data state and a
 * callback that routes to onAction. The node steps run in a set order: read the key hash, locals
 * and modifier, open a reusable node, create or reuse it, write measure policy, locals, key hash
 * and modifier, compose the content, then close the node. When the changed bits and the composer
 * allow skipping, all of this is replaced by a jump to the group end.
 */
package kz.zenleria.arbuzkz.reviews.presentation.write.compose

import unnamed.FoundationA as a

import unnamed.AlignmentCompanion
import unnamed.Arrangements
import unnamed.ColorBatch
import unnamed.ColorResolver
import unnamed.ColumnLayout
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.ShapeConstants
import kz.zenleria.arbuzkz.reviews.presentation.dvo.PhotoDVO
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewsAction
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewState
import kotlin.jvm.functions.Function2

/**
 * The composer parameter is nullable, and each use casts it to Composer.
 */
internal object WriteReviewDataLambda4 : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips only when the masked changed bits equal 0b10 and the composer reports skipping;
        // e.g. changed = 0b10 with a skipping composer skips, while any other bit in 0b1011 set
        // forces the column to compose.
        if ((changed and 0b1011) != 0b10 || !(composer as Composer).isSkipping()) {
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The palette colors are resolved in full; only the background color is used
            ColorResolver.color(4294967295L)
            ColorResolver.color(4294769916L)
            val backgroundColor = ColorResolver.color(4294309365L)
            ColorResolver.color(4293322470L)
            ColorResolver.color(4290624957L)
            ColorResolver.color(4286743170L)
            ColorResolver.color(4287731353L)
            ColorResolver.color(4283387727L)
            ColorResolver.color(4281545523L)
            ColorResolver.color(4294967295L)
            ColorResolver.color(4278190080L)
            ColorResolver.color(4294376695L)
            ColorResolver.color(4293851887L)
            ColorResolver.color(4292145878L)
            ColorResolver.color(4289324204L)
            ColorResolver.color(4285058158L)
            ColorResolver.color(4283681114L)
            ColorResolver.color(4282292035L)
            ColorResolver.color(4280902957L)
            ColorResolver.color(4279843867L)
            ColorResolver.color(4294966255L)
            ColorResolver.color(4294966255L)
            ColorResolver.color(4294964438L)
            ColorResolver.color(4294896046L)
            ColorResolver.color(4294494543L)
            ColorResolver.color(4294890338L)
            ColorResolver.color(4293963310L)
            ColorResolver.color(4286540081L)
            ColorResolver.color(4283252765L)
            ColorResolver.color(4287661567L)
            ColorResolver.color(4294339824L)
            ColorResolver.color(4291922164L)
            ColorResolver.color(4292467161L)
            ColorResolver.color(4293388287L)
            ColorResolver.color(4280163870L)
            ColorResolver.color(4294278464L)
            ColorResolver.color(4294788152L)
            ColorResolver.color(4294788152L)
            ColorResolver.color(4278601810L)
            ColorBatch.resolveLongsAndInt(4279551579L, 4290891865L, 1295793219)
            ColorBatch.resolveIntsAndLong(440846560, 441636984, 4278414265L)
            ColorResolver.color(4278240639L)
            // a.b receives backgroundColor and ShapeConstants.rectangle; its result is later
            // materialized and set on the node.
            val modifier = a.b(modifierCompanion, backgroundColor, ShapeConstants.rectangle)
            val horizontalAlignment = AlignmentCompanion.defaultHorizontal
            // Uses the default vertical arrangement and default horizontal alignment; it is
            // computed before the node opens because it reads the composer itself.
            val measurePolicy = ColumnLayout.measurePolicy(Arrangements.defaultVertical, horizontalAlignment, composer, 48)
            // Column node setup around the preview content
            val composerImpl = composer as Composer
            // Taken before the node opens and later compared with the remembered value to decide
            // whether the node's key hash must be rewritten.
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            // Materialized against the current composer before the node starts, then stored on the
            // node once the other properties are set.
            val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
            val nodeFactory = ComposeNodeCompanion.nodeFactory
            val applier = composerImpl.applier
            // Pairs with the end(true) that follows the content; every call between the two
            // belongs to this node.
            composerImpl.startReusableNode()
            // While inserting, the node is made from the factory; on later compositions the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Properties are written in the order measure policy, composition locals, key hash,
            // then modifier.
            ComposerSetter.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
            ComposerSetter.set(composer, localMap, ComposeNodeCompanion.setCompositionLocalMap)
            val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
            // The hash is rewritten only on insertion or when the remembered value differs, so
            // unchanged recompositions leave the node alone.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            ComposerSetter.set(composer, materializedModifier, ComposeNodeCompanion.setModifier)
            // The state is fixed: review text "123", readyToSubmit true, rating 3, and one
            // uploaded photo. The callback forwards every action to onAction, and the trailing
            // null, 56 and 4 are passed through unchanged.
            WriteReviewData(
                WriteReviewState.Data(
                    reviewText = "123",
                    readyToSubmit = true,
                    rating = 3,
                    photos = listOf(
                        element = PhotoDVO.Uploaded(url = ""),
                    ),
                ),
                { action: WriteReviewsAction -> onAction(action) },
                null,
                composer,
                56,
                4,
            )
            // Closes the node opened by startReusableNode; it must come after WriteReviewData so
            // the content is attached inside this column.
            composerImpl.end(true)
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }

    @JvmStatic
    fun onAction(action: WriteReviewsAction) = onActionResult(action)
    /**
     * Returns Unit without reading the action, so actions raised by WriteReviewData in this column
     * change nothing.
     */
    private fun onActionResult(action: WriteReviewsAction) = Unit
}
