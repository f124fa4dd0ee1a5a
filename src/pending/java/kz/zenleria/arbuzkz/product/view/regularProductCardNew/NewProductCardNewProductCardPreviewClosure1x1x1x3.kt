/*
 * Renders one lazy-list item of a NewProductCard preview with the product in basket state
 * InBasket(1.0). The copy$default call passes the string "4.8" among its arguments. The untyped
 * Function3 entry forwards to the typed invoke, which skips or emits a top-start Box node. The
 * card sits in that node, centred by its own align modifier, and gets a variant of the captured
 * ShelfProductInfo, the captured stepper callback and no-op Boolean and String callbacks.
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

internal class NewProductCardNewProductCardPreviewClosure1x1x1x3(
    private val testShelfProductInfo: ShelfProductInfo,
    private val testSimpleStepperViewController: (SimpleStepperViewAction) -> Unit
) : Function3 {
    /**
     * Always returns Unit; a casting failure on any of the three untyped arguments surfaces as an
     * exception here.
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
            // The composer must be non-null, or this cast throws before any skipping happens.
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
        // Top-start box alignment leaves placement of the card to the align modifier passed to
        // NewProductCard.
        val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.topStart, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, fillModifier)
        val nodeFactory = ComposeUiNodeSetters.nodeFactory
        val applier = composerImpl.applier
        composerImpl.startReusableNode()
        // Inserting means the slot is new, so a node comes from the factory; otherwise the
        // previous node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
        ComposerUpdate.set(composer, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
        val keyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash
        // The hash update runs only for a new node or a changed remembered hash, so stable
        // recompositions skip the write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
        }
        ComposerUpdate.set(composer, materializedModifier, ComposeUiNodeSetters.setModifier)
        // This call shares its key argument with the InBasket preview in the first closure, and it
        // varies the copy$default arguments with "4.8" and a different mask.
        NewProductCard(
            BoxScopeInstance.INSTANCE.align(companionModifier, AlignmentCompanion.center),
            ShelfProductInfo.`copy$default`(
                info, null, null, false, null, null, null, false, false, 0.0, 0.0, 0.0,
                null, null, 0.0, null, null, null, "4.8", null, null, null, 1966079, null
            ),
            BasketState.InBasket(1.0),
            CardType.NewRegular,
            true,
            true,
            FavoriteState.IDLE,
            { _: Boolean -> },
            { _: String -> },
            controller,
            composer,
            920349696,
            0
        )
        // Ends the node group begun by startReusableNode, which keeps the composer's groups
        // balanced.
        composerImpl.end(true)
    }
}
