/*
 * Renders one lazy-list item of a NewProductCard preview with the product in basket state
 * InBasket(12212.4). The untyped Function3 entry forwards to the typed invoke. That method either
 * skips the group, or emits a Box layout node and calls NewProductCard inside it with the captured
 * ShelfProductInfo and stepper callback. The node is built in a fixed order: open the reusable
 * node, create or reuse it, write the measure policy, composition locals, key hash and modifier,
 * emit the card, then close the node.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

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
import unnamed.ModifierMaterializer

/**
 * Both constructor values are read on every composition, so showing different data needs a new
 * instance.
 */
internal class NewProductCardNewProductCardPreviewClosure1x1x1x1(
    private val testShelfProductInfo: ShelfProductInfo,
    private val testSimpleStepperViewController: (SimpleStepperViewAction) -> Unit
) : Function3 {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        // The untyped entry casts its arguments and forwards them; a non-LazyItemScope item or a
        // non-numeric changed fails the cast.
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
            // A null composer makes this cast throw, so callers must always pass one.
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val fillModifier = SizeKt.c
        val contentAlignment = AlignmentCompanion.center
        val info = testShelfProductInfo
        val controller = testSimpleStepperViewController
        // The card is centred by this center-aligned box policy, while the sibling previews align
        // the card itself.
        val measurePolicy = BoxLayout.boxMeasurePolicy(contentAlignment, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, fillModifier)
        val nodeFactory = ComposeUiNodeSetters.nodeFactory
        val applier = composerImpl.applier
        composerImpl.startReusableNode()
        // A new node is created from the factory only while inserting; on recomposition the node
        // from the previous pass is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
        ComposerUpdate.set(composer, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
        val keyHashSetter = ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered hash differs, so an
        // unchanged node is not rewritten.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter)
        }
        ComposerUpdate.set(composer, materializedModifier, ComposeUiNodeSetters.setModifier)
        // Unlike the sibling closures, this call passes null as the first argument and 1 as the
        // last.
        NewProductCard(
            null,
            info,
            BasketState.InBasket(12212.4),
            CardType.NewRegular,
            true,
            true,
            FavoriteState.IDLE,
            { _: Boolean -> },
            { _: String -> },
            controller,
            composer,
            920349696,
            1
        )
        // Closes the node opened by startReusableNode; leaving it out would unbalance the
        // composer's groups.
        composerImpl.end(true)
    }
}
