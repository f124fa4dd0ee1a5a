/*
 * Renders one product of a lazy list as a card inside a Box layout node and routes the card's
 * callbacks to onAction. The generic invoke unboxes its arguments and passes them to the typed
 * invoke. That method first uses the changed bits to decide whether the item can be skipped. If
 * not, it reads the product, emits the Box node and remembers four callbacks, each in its own
 * group. It then calls LargeProductCard and closes the node and the outer group in the reverse of
 * the order they were opened.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.Alignment2
import unnamed.AlignmentCompanion
import unnamed.BoxKt
import androidx.compose.ui.layout.MeasurePolicy
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import unnamed.ComposeUiNodeCompanion
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import androidx.compose.runtime.CompositionLocalMap
import unnamed.EmptyMarker2
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemKeyModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion

public class RecommendationScreenProductsListLambdaInlinedItemsIndexedDefaultClosure17x4(
    private val items: List<*>,
    private val onAction: (Any?) -> Unit,
) : Lambda(4),
    Function4 {

    /**
     * index and changed are taken as Number, so any boxed numeric value converts to Int, and Unit
     * is returned to meet the generic signature.
     */
    public override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    public fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Collect which arguments changed, then skip the item when nothing did.
        val dirty: Int
        // Bits 6 hold the scope's state. When the caller left them zero, the composer is asked and
        // adds 4 for changed or 2 for same. For example, changed 0 with an unchanged scope gives
        // 2.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // Bits 0x30 do the same for index, adding 32 for changed or 16 for same. Continuing the
        // example, an unchanged index turns 2 into 18.
        val dirtyWithIndex = if ((changed and 0x30) == 0) {
            dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
        } else {
            dirty
        }
        // 0x93 is 128+16+2+1 and 146 is 128+16+2. The test passes only when scope is marked same,
        // index is marked same, bit 128 is set and bit 1 is clear. The 18 from the example fails
        // unless changed already carried 128, so that item is composed again.
        if ((dirtyWithIndex and 0x93) == 146) {
            val skippingComposer = composer as Composer
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // An element that is not a Product makes this cast throw.
        val product = items[index] as Product
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(892092906)
        val alignment: Alignment2 = AlignmentCompanion.boxAlignment
        val modifierCompanion: ModifierCompanion = ModifierCompanion.INSTANCE
        // The measure policy, composition locals, key hash and modifier gathered here are applied
        // to the node below, whether that node is new or reused.
        val measurePolicy: MeasurePolicy = BoxKt.boxMeasurePolicy(alignment, false)
        val compositeKeyHash = composerImpl.compositeKeyHash
        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier: Modifier = ComposeNodeHelper.materializeModifier(composerImpl, modifierCompanion)
        val factory: ComposeNodeFactory = ComposeUiNodeCompanion.nodeFactory
        // Box layout node holding the product card
        composerImpl.startReusableNode()
        // While inserting, a new node is built from factory. On recomposition the existing node is
        // reused, so the set calls below then apply to it.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composerImpl, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
        ComposerUpdate.set(composerImpl, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
        val setCompositeKeyHash: ComposeNodeSetter = ComposeUiNodeCompanion.setCompositeKeyHash
        // The key hash is written when inserting or when the remembered value differs from the
        // current hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposerSetter.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUpdate.set(composerImpl, materializedModifier, ComposeUiNodeCompanion.setModifier)
        val itemModifier: Modifier = LazyItemKeyModifiers.itemModifier(modifierCompanion, index)
        // Unlike the four callbacks below, onClick captures product and is built again on every
        // composition.
        val onClick = RecommendationScreenProductsListClosure1x1x1x1(onAction, product)

        // Each callback is remembered and recreated only when onAction changes.
        composerImpl.startReplaceGroup(704192277)
        val favoriteChanged = composerImpl.changed(onAction)
        var favoriteAction = composerImpl.rememberedValue()
        val empty: EmptyMarker2 = ComposerEmpty.empty
        // The callback is rebuilt only when onAction changed or nothing has been remembered yet,
        // shown by the empty marker. Otherwise the card gets the same instance on each
        // recomposition.
        if (favoriteChanged || favoriteAction === empty) {
            favoriteAction = RecommendationScreenProductsListClosure1x1x1x2x1(onAction)
            composerImpl.updateRememberedValue(favoriteAction)
        }
        val onFavoriteToggle = favoriteAction as Function1<Any?, Unit>
        composerImpl.end(false)

        composerImpl.startReplaceGroup(704156406)
        val quantityEditChanged = composerImpl.changed(onAction)
        var quantityEditAction = composerImpl.rememberedValue()
        if (quantityEditChanged || quantityEditAction === empty) {
            quantityEditAction = RecommendationScreenProductsListClosure1x1x1x3x1(onAction)
            composerImpl.updateRememberedValue(quantityEditAction)
        }
        val onQuantityEdit = quantityEditAction as Function3
        composerImpl.end(false)

        composerImpl.startReplaceGroup(704174779)
        val quantityStepChanged = composerImpl.changed(onAction)
        var quantityStepAction = composerImpl.rememberedValue()
        if (quantityStepChanged || quantityStepAction === empty) {
            quantityStepAction = RecommendationScreenProductsListClosure1x1x1x4x1(onAction)
            composerImpl.updateRememberedValue(quantityStepAction)
        }
        val onQuantityStep = quantityStepAction as Function2<Any?, Any?, Unit>
        composerImpl.end(false)

        composerImpl.startReplaceGroup(704204786)
        val addToCartChanged = composerImpl.changed(onAction)
        var addToCartAction = composerImpl.rememberedValue()
        if (addToCartChanged || addToCartAction === empty) {
            addToCartAction = RecommendationScreenProductsListClosure1x1x1x5x1(onAction)
            composerImpl.updateRememberedValue(addToCartAction)
        }
        val onAddToCart = addToCartAction as Function1<Any?, Unit>
        composerImpl.end(false)

        LargeProductCard(
            product,
            onClick,
            onFavoriteToggle,
            itemModifier,
            onQuantityEdit,
            onQuantityStep,
            false,
            onAddToCart,
            composerImpl,
            8,
            64,
        )
        // end(true) closes the reusable node. end(false) then closes the group opened at the start
        // of the method. Dropping either call or swapping them would unbalance the composer's
        // groups.
        composerImpl.end(true)
        composerImpl.end(false)
    }
}
