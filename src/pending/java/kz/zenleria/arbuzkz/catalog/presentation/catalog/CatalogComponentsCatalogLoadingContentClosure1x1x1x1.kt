package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer_9IZ8Weo

import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ColumnPolicies
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierRoot
import unnamed.SpacerComposable

internal class CatalogComponentsCatalogLoadingContentClosure1x1x1x1(
    private val promotionalCategoryWidth: Float,
    private val promotionalCategoryHeight: Float
) : Function4 {

    /**
     * Unboxes the generic arguments and forwards them to the typed overload. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // Among the bits in 0x281, skipping needs only 0x80 set, with 0x1 and 0x200 clear. So
        // changed=0x80 may skip, while changed=0x81 always runs the body. Scope and index are
        // never checked.
        if ((changed and 0x281) == 0x80) {
            val sl = composer as Composer
            if (sl.isSkipping()) {
                sl.skipToGroupEnd()
                return
            }
        }
        val width = promotionalCategoryWidth
        val height = promotionalCategoryHeight
        val modifier = ModifierRoot.INSTANCE
        val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val sl = composer as Composer
        // The key hash and local map are read before startReusableNode and applied to the node
        // below.
        val keyHash = sl.compoundKeyHash
        val localMap = sl.currentLocalMap()
        val materialized = ComposedModifiers.materialize(composer, modifier)
        val factory = ComposeNodeCompanion.nodeFactory
        // Emit the column node that holds the shimmer placeholders
        sl.startReusableNode()
        // Creates a node from the factory while inserting, and otherwise reuses the existing node.
        if (sl.inserting) {
            sl.createNode(factory)
        } else {
            sl.useNode()
        }
        ComposerUpdate.update(composer, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
        ComposerUpdate.update(composer, localMap, ComposeNodeCompanion.setLocalMap)
        val setKeyHash = ComposeNodeCompanion.setKeyHash
        // The key hash is applied only while inserting or when it differs from the remembered
        // value, so an unchanged hash during recomposition causes no update.
        if (sl.inserting || sl.rememberedValue() != keyHash) {
            ComposeNodeHelper.applyKeyHash(keyHash, sl, keyHash, setKeyHash)
        }
        ComposerUpdate.update(composer, materialized, ComposeNodeCompanion.setModifier)
        // The first placeholder uses the full width and height given to the constructor.
        Shimmer_9IZ8Weo(androidx.compose.foundation.layout.c.n(modifier, width, height), 0.0f, 0L, composer, 0, 6)
        val spacing = 6f
        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.m(modifier, spacing))
        val lineHeight = 12f
        Shimmer_9IZ8Weo(androidx.compose.foundation.layout.c.n(modifier, width, lineHeight), 0.0f, 0L, composer, 0, 6)
        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.m(modifier, spacing))
        // Half-width line: with width 200 it is 100 wide and 12 high.
        Shimmer_9IZ8Weo(androidx.compose.foundation.layout.c.n(modifier, width / 2, lineHeight), 0.0f, 0L, composer, 0, 6)
        // Closes the node opened by startReusableNode. The early return above happens before any
        // node was started.
        sl.end(true)
    }
}
