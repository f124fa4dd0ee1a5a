/*
 * Holds four composable lambdas as singletons, so each is built once and reused. Each lambda first
 * checks its changed bits and skips its whole group when the composer reports it may skip. Two of
 * them are lazy-list item bodies that emit loading placeholders with spacers. One draws the back
 * icon with a single tint. The last builds a column node by hand that holds four placeholders.
 */
package kz.zenleria.arbuzkz.order

import unnamed.FoundationLayoutD as d
import kz.zenleria.arbuzkz.R
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BaseModifier
import unnamed.ColorPairs
import unnamed.Colors
import unnamed.ColumnLayout
import unnamed.ComposableLambdaHolder
import unnamed.ComposeErrors
import unnamed.IconUi
import unnamed.IndexedItemContentFunction
import unnamed.ItemContentFunction
import unnamed.KeyHashUpdater
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierMaterializer
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.PainterResources
import unnamed.SpacerUi
import androidx.compose.runtime.Composer
import unnamed.UiNodeSetters

object `ComposableSingletons$OrdersFragmentKt` {
    internal val lambda_1: ItemContentFunction = ComposableLambdaHolder(content@{ itemScope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipGroup()
                return@content Unit
            }
        }
        SpacerUi.spacer(composer, d.m(BaseModifier.empty, 10f))
        return@content Unit
    }, false, -1393576923)

    /**
     * The index is never read, so every indexed item renders the same content.
     */
    internal val lambda_2: IndexedItemContentFunction = ComposableLambdaHolder(content@{ itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
        if ((changed and 0x81) == 128) {
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipGroup()
                return@content Unit
            }
        }
        // Each item is one placeholder followed by a spacer, so n items yield n placeholders with
        // a spacer after each.
        OrderItemLoading(composer, 0)
        SpacerUi.spacer(composer, d.m(BaseModifier.empty, 10f))
        return@content Unit
    }, false, -696872895)

    internal val lambda_3: (Composer, Int) -> Unit = ComposableLambdaHolder(content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipGroup()
                return@content Unit
            }
        }
        val iu = PainterResources.loadPainter(R.drawable.icons_system_back, composer, 0)
        Colors.fromArgb(4294967295L)
        Colors.fromArgb(4294769916L)
        Colors.fromArgb(4294309365L)
        Colors.fromArgb(4293322470L)
        Colors.fromArgb(4290624957L)
        Colors.fromArgb(4286743170L)
        Colors.fromArgb(4287731353L)
        Colors.fromArgb(4283387727L)
        val clr4281545523 = Colors.fromArgb(4281545523L)
        Colors.fromArgb(4294967295L)
        Colors.fromArgb(4278190080L)
        Colors.fromArgb(4294376695L)
        Colors.fromArgb(4293851887L)
        Colors.fromArgb(4292145878L)
        Colors.fromArgb(4289324204L)
        Colors.fromArgb(4285058158L)
        Colors.fromArgb(4283681114L)
        Colors.fromArgb(4282292035L)
        Colors.fromArgb(4280902957L)
        Colors.fromArgb(4279843867L)
        Colors.fromArgb(4294966255L)
        Colors.fromArgb(4294966255L)
        Colors.fromArgb(4294964438L)
        Colors.fromArgb(4294896046L)
        Colors.fromArgb(4294494543L)
        Colors.fromArgb(4294890338L)
        Colors.fromArgb(4293963310L)
        Colors.fromArgb(4286540081L)
        Colors.fromArgb(4283252765L)
        Colors.fromArgb(4287661567L)
        Colors.fromArgb(4294339824L)
        Colors.fromArgb(4291922164L)
        Colors.fromArgb(4292467161L)
        Colors.fromArgb(4293388287L)
        Colors.fromArgb(4280163870L)
        Colors.fromArgb(4294278464L)
        Colors.fromArgb(4294788152L)
        Colors.fromArgb(4294788152L)
        Colors.fromArgb(4278601810L)
        ColorPairs.make(4279551579L, 4290891865L, 1295793219)
        // Of the loaded values, only the back painter and clr4281545523 are passed into the icon.
        IconUi.icon(
            iu,
            null,
            null,
            clr4281545523,
            composer,
            48,
            4,
        )
        return@content Unit
    }, false, -1150695657)

    internal val lambda_4: (Composer, Int) -> Unit = ComposableLambdaHolder(content@{ composer: Composer, changed: Int ->
        if ((changed and 3) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipGroup()
                return@content Unit
            }
        }
        // Column layout node holding four loading placeholders
        val modifier = BaseModifier.empty
        // With a top arrangement and start alignment, children stack downward from the top and sit
        // against the start edge.
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val composerImpl = composer as Composer
        val compoundKey = composerImpl.compoundKey
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = UiNodeSetters.constructor
        // The column can only be emitted into a tree whose applier is a NodeApplier, which is why
        // the check runs before startNode.
        if (composerImpl.applier !is NodeApplier<*>) {
            ComposeErrors.invalidApplier()
        }
        composerImpl.startNode()
        // On first composition a new node is created from the factory, and on recomposition the
        // existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        // The measure policy, locals and modifier are pushed to the node on every pass, and the
        // modifier goes last after the key hash.
        NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        // The key hash is written when the node is new or when the remembered value no longer
        // equals the current compound key.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
            KeyHashUpdater.update(compoundKey, composerImpl, compoundKey, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
        // This group is closed by end(false), and end(true) then closes the node opened by
        // startNode. Reordering these calls would unbalance the composer's stack.
        composerImpl.startGroup(-512934855)
        // Each of the 4 passes emits a spacer, a placeholder and a spacer, giving 12 children with
        // two 10f spacers between adjacent placeholders.
        repeat(4) {
            val spacing = 10f
            SpacerUi.spacer(composer, d.m(modifier, spacing))
            OrderItemLoading(composer, 0)
            SpacerUi.spacer(composer, d.m(modifier, spacing))
        }
        composerImpl.end(false)
        composerImpl.end(true)

        return@content Unit
    }, false, 948639752)
}
