/*
 * Renders one lazy-list item of a NewProductCard preview with the product in basket state
 * NotInBasket. The untyped Function3 entry forwards to the typed invoke. That method skips when
 * the composer allows, or otherwise emits a top-start Box node holding the card. The card is
 * centred through its own align modifier. It receives a variant of the captured ShelfProductInfo
 * made by copy$default, the captured stepper callback, and no-op Boolean and String callbacks.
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

internal class NewProductCardNewProductCardPreviewClosure1x1x1x2(
    private val testShelfProductInfo: ShelfProductInfo,
    private val testSimpleStepperViewController: (SimpleStepperViewAction) -> Unit
) : Function3 {
    /**
     * The result is always Unit, because the typed overload returns nothing; a wrong item or
     * composer type, or a non-numeric changed, makes a cast throw.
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
            // A null composer makes this cast throw even on the skip path.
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
        // The box policy uses top-start alignment, so the centring comes from the align modifier
        // passed as the card's first argument.
        val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.topStart, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, fillModifier)
        val nodeFactory = ComposeUiNodeSetters.nodeFactory
        val applier = composerImpl.applier
        composerImpl.startReusableNode()
        // A fresh slot gets a node from the factory, and recomposition reuses the existing node
        // instead.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
        ComposerUpdate.set(composer, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
        val keyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash
        // Writing the hash only for new nodes or a changed hash avoids redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
        }
        ComposerUpdate.set(composer, materializedModifier, ComposeUiNodeSetters.setModifier)
        // The second argument is not the captured info itself but the result of
        // ShelfProductInfo.copy$default with the listed arguments and mask.
        NewProductCard(
            BoxScopeInstance.INSTANCE.align(companionModifier, AlignmentCompanion.center),
            ShelfProductInfo.`copy$default`(
                info, null, null, false, null, null, null, false, false, 0.0, 0.0, 0.0,
                null, null, 0.0, null, null, null, null, null, null, null, 2093039, null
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
        // Closes the layout node opened by startReusableNode.
        composerImpl.end(true)
    }
}
