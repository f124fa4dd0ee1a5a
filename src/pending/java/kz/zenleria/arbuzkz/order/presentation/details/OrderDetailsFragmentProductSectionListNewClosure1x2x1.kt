/*
 * Emits a horizontal row node by hand. It builds a start-arranged, vertically centred measure
 * policy, opens a reusable node and updates its properties. It then emits a toggle indicator and a
 * spacer as children before closing the node. The indicator shows whether this ordered product is
 * selected for ordering again.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.order.domain.entity.OrderProduct
import unnamed.AlignmentCompanion
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.Arrangements
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.NodeUpdater
import unnamed.RowMeasurePolicies
import unnamed.Spacers
import unnamed.ToggleIndicator

/**
 * Row with the "order again" toggle indicator of an ordered product, followed by a spacer.
 */
internal class OrderDetailsFragmentProductSectionListNewClosure1x2x1(
    private val orderAgainState: OrderAgainState,
    private val orderedProduct: OrderProduct,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int,
    ) {
        val verticalAlignment = AlignmentCompanion.centerVertically
        val state = orderAgainState
        val product = orderedProduct
        val modifier = Modifier
        val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val compositionLocalMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposeNodeHelper.materializeModifier(composer, modifier)
        val nodeFactory = ComposeNodeCompanion.nodeFactory
        val applier = composerImpl.applier
        composerImpl.startReusableNode()
        // On first composition a new node is created from the factory, and on recomposition the
        // existing node at this slot is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        NodeUpdater.set(composer, compositionLocalMap, ComposeNodeCompanion.setCompositionLocals)
        val setCompositeKeyHash = ComposeNodeCompanion.setCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs, which
        // avoids an update on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeUtils.applyCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composer, materializedModifier, ComposeNodeCompanion.setModifier)
        // Any state other than Enabled yields an empty set, so the indicator is off. For Enabled,
        // it is on only if the product is available and its id is in toggledProductsIds. For
        // example, an unavailable product stays off even when its id is toggled.
        val enabled = state as? OrderAgainState.Enabled
        val toggledProductsIds = enabled?.toggledProductsIds
        val toggledIds = toggledProductsIds ?: emptySet()
        ToggleIndicator.render(
            product.product.isAvailable && toggledIds.contains(product.product.id),
            null,
            composer,
            0,
            2,
        )
        Spacers.spacer(composer, c.m(modifier, 23.0f))
        // end(true) closes the node opened by startReusableNode, and the indicator and spacer
        // emitted in between are its children.
        composerImpl.end(true)
    }
}
