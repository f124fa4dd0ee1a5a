/*
 * Lazy item content that shows one product as a LargeProductCard inside a Box layout node. The
 * untyped invoke casts the item scope, product, composer and change flags, then forwards them to
 * the typed invoke. That method builds the node by hand: it starts a reusable node and creates or
 * reuses it. It then writes the measure policy, composition locals, key hash and modifier, emits
 * the card as the node's content and closes the node. All five callbacks reach the card unchanged.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.Alignment
import unnamed.AlignmentCompanion
import unnamed.Applier
import unnamed.BoxLayout
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeFactory
import unnamed.ComposeNodeSetter
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion
import unnamed.Updater

internal class CategoryProductsScreenProductsListClosure1x3(
    private val onProductClick: (Product) -> Unit,
    private val onManualInputClick: (Product) -> Unit,
    private val onToggleFavorites: Function3,
    private val onValueChanged: (Product, Double) -> Unit,
    private val onPlusClickedMoreThan2Times: (Product) -> Unit,
) : Function4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        invoke(p1 as LazyItemScope, p2 as Product?, p3 as Composer?, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(
        scope: LazyItemScope,
        product: Product?,
        composer: Composer?,
        changed: Int,
    ) {
        // A null product emits nothing. Returning before startReusableNode keeps the node start
        // and its end call paired.
        if (product == null) {
            return
        }
        val modifier: Modifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 1.0f)
        val alignment: Alignment = AlignmentCompanion.boxAlignment
        val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(alignment, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier: Modifier = ComposedModifiers.materialize(composer, modifier)
        val factory: ComposeNodeFactory = ComposeNodeCompanion.nodeFactory
        val applier: Applier = composerImpl.applier

        // Box layout node holding the product card
        composerImpl.startReusableNode()
        // While inserting, a fresh node is built from the factory; otherwise the node already at
        // this position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        Updater.set(composer, localMap, ComposeNodeCompanion.setCompositionLocalMap)
        val setCompositeKeyHash: ComposeNodeSetter = ComposeNodeCompanion.setCompositeKeyHash
        // The key hash is written on first insertion or when the remembered value differs from the
        // current hash; otherwise the write is skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            ComposerUpdate.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        Updater.set(composer, materializedModifier, ComposeNodeCompanion.setModifier)
        // The product is wrapped in a lambda that returns it. The remaining arguments are
        // positional and must line up with the card's parameters.
        LargeProductCard(
            { product },
            onProductClick,
            onManualInputClick,
            null,
            onToggleFavorites,
            onValueChanged,
            false,
            onPlusClickedMoreThan2Times,
            composer,
            0,
            72,
        )
        // Closes the node opened above. Every path past the null check reaches this call, so the
        // composer's groups stay balanced.
        composerImpl.end(true)
    }
}
