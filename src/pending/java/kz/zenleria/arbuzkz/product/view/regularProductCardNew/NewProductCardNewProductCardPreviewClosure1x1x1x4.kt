/*
 * Renders one lazy-list item of a NewProductCard preview with the product in basket state
 * NotInBasket. It matches the second closure except for the copy$default mask. The untyped
 * Function3 entry forwards to the typed invoke, which skips or emits a top-start Box node. The
 * card sits in that node, centred by its own align modifier, and gets the copied info, the
 * captured stepper callback and no-op Boolean and String callbacks.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.view.CardType
import unnamed.AlignmentCompanion
import unnamed.BoxLayout
import unnamed.ComposeNodeHelper
import unnamed.ComposeUiNodeSetters
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer

internal class NewProductCardNewProductCardPreviewClosure1x1x1x4(
    private val testShelfProductInfo: ShelfProductInfo,
    private val testSimpleStepperViewController: (SimpleStepperViewAction) -> Unit
) : Function3 {
    /**
     * Returns Unit in every case; any argument of the wrong type makes its cast throw.
     */
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        invoke(item as LazyItemScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Nothing changed since the last composition: skip the group
        if ((changed and 0x51) == 16) {
            // Even the skip check needs a non-null composer, or this cast throws.
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val companionModifier = ModifierCompanion.INSTANCE
        val fillModifier = SizeKt.c
        val info = testShelfProductInfo
        val controller = testSimpleStepperViewController
        // Because the box aligns top-start, the card's own center align modifier decides where it
        // appears.
        val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.topStart, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, fillModifier)
        val nodeFactory = ComposeUiNodeSetters.nodeFactory
        val applier = composerImpl.applier
        composerImpl.startReusableNode()
        // Only an inserting composer creates a node; otherwise the one from the last composition
        // is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
        ComposerUpdate.set(composer, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
        val keyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash
        // Skipping the hash write for an existing node with an unchanged hash avoids a redundant
        // update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
        }
        ComposerUpdate.set(composer, materializedModifier, ComposeUiNodeSetters.setModifier)
        // The copy$default mask 2080763 is the only argument that differs from the second
        // closure's call.
        NewProductCard(
            BoxScopeInstance.INSTANCE.align(companionModifier, AlignmentCompanion.center),
            ShelfProductInfo.`copy$default`(
                info, null, null, false, null, null, null, false, false, 0.0, 0.0, 0.0,
                null, null, 0.0, null, null, null, null, null, null, null, 2080763, null
            ),
            BasketState.NotInBasket,
            CardType.NewRegular,
            true,
            true,
            FavoriteState.IDLE,
            { _: Boolean -> },
            { _: String -> },
            controller,
            composer,
            920350080,
            0
        )
        // Closes the node opened by startReusableNode before the typed invoke returns.
        composerImpl.end(true)
    }
}
