/*
 * Renders one product row of a paged collection in a Compose lazy list. It fetches the product at
 * the given index, emits a Box layout node by hand through the composer, and composes a
 * LargeProductCard inside that node, wired to the callbacks this closure holds.
 */
package kz.zenleria.arbuzkz.collection.presentation

import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.Alignment
import unnamed.AlignmentCompanion
import unnamed.Applier
import unnamed.BoxKt
import androidx.compose.ui.layout.MeasurePolicy
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.runtime.CompositionLocalMap
import unnamed.LazyItemKeyModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import androidx.paging.compose.LazyPagingItems

internal class CollectionFragmentProductsListClosure1x1(
    private val products: LazyPagingItems<*>,
    private val onProductClick: (Product) -> Unit,
    private val onToggleFavorites: Function3,
    private val onValueChanged: (Product, Double) -> Unit,
    private val onPlusClickedMoreThan2Times: (Product) -> Unit,
    private val onCollectionAction: (CollectionAction) -> Unit,
    private val fragment: CollectionFragment,
) : Function4 {

    /**
     * Untyped entry point that unboxes the arguments, calls the typed overload and always returns
     * Unit.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no change info for the index, composer.changed(index) sets 32 if
        // the index differs from the last composition and 16 if it is unchanged.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        // The whole row is skipped only when the masked flags equal 144 and the composer permits
        // skipping.
        if ((dirty and 0x2d1) == 144) {
            val skippingComposer = composer as Composer
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // Reading through get also marks the index as accessed for the pager, and a null, not yet
        // loaded slot emits nothing.
        val product = products.get(index) as Product? ?: return
        val cardModifier = ModifierCompanion.INSTANCE
        // Only the Box carries the keyed modifier built from c.c and the index, while the card
        // gets a bare Modifier.
        val boxModifier: Modifier = LazyItemKeyModifiers.keyed(c.c, index)
        val alignment: Alignment = AlignmentCompanion.topStart
        // Box node around the card, emitted by hand
        val measurePolicy: MeasurePolicy = BoxKt.measurePolicy(alignment, false)
        val composerImpl = composer as Composer
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier: Modifier = ModifierMaterializer.materialize(composer, boxModifier)
        val factory: ComposeNodeFactory = ComposeNodeCompanion.factory
        val applier: Applier = composerImpl.applier
        // The node is created on first insertion and reused otherwise, and every setter below must
        // run before the matching end(true).
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposerUpdate.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        ComposerUpdate.set(composer, localMap, ComposeNodeCompanion.setCompositionLocalMap)
        val setCompositeKeyHash: ComposeNodeSetter = ComposeNodeCompanion.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerUpdate.set(composer, materializedModifier, ComposeNodeCompanion.setModifier)
        // The manual-input callback ignores its argument and reports the captured row product, and
        // a null args.source falls back to ProductSource.Collection.
        LargeProductCard(
            product,
            onProductClick,
            { _: Product ->
                onCollectionAction(CollectionAction.ManualInputEvent(product.id, fragment.args.source ?: ProductSource.Collection))
            },
            cardModifier,
            onToggleFavorites,
            onValueChanged,
            false,
            onPlusClickedMoreThan2Times,
            composer,
            3080,
            64)
        composerImpl.end(true)
    }

}
