/*
 * Emits a box node directly through the composer and renders LoadingLargeProductCard as its only
 * content. Everything the node needs is read first: the measure policy, the composite key hash,
 * the local map and the materialized modifier. The node is then started, created or reused, and
 * filled with those values. Finally the card is emitted, and r(true) ends the sequence. The steps
 * are order-dependent, so a new value written to the node must go between node start and r(true).
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutB as b
import unnamed.FoundationLayoutC as c

import kz.zenleria.arbuzkz.product.view.RegularProductCardViewKt

import unnamed.AlignmentCompanion
import unnamed.BoxKt
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer

/**
 * Renders a padded box holding a loading product card for a grid item.
 */
internal object LoadingLargeCardColumnItemContent : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        items.apply {
            // This uses the same gate as the other grid item renderers, here with mask 0x281 and
            // expected value 0x80. When it holds and z() returns true, only M() runs and no node
            // is emitted.
            if ((changed and 0x281) == 0x80 && (composer as Composer).z()) {
                (composer as Composer).M()
            } else {
                val modifier = ModifierCompanion.a
                // The box's own modifier comes from a.n applied to c.c, with 16f in the fourth
                // float slot and 7 as the last argument. The card gets a separate modifier, built
                // below.
                val boxModifier = a.n(c.c, 0.0f, 0.0f, 0.0f, 16f, 7)
                val measurePolicy = BoxKt.e(AlignmentCompanion.g, false)
                val composerImpl = composer as Composer
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                // The modifier is materialized against the composer before the node starts, so the
                // result is ready to write at the end of the setup.
                val materializedModifier = ModifierMaterializer.S(composer, boxModifier)
                val constructor = ComposeNodeCompanion.b
                val applier = composerImpl.a
                // Emits the box layout node, creating it when inserting and reusing it otherwise
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.f0()
                }
                // Each ComposerUpdate.h call passes one of the values gathered above to the node
                // along with a ComposeNodeCompanion member. The measure policy goes first, then
                // the local map.
                ComposerUpdate.h(composer, measurePolicy, ComposeNodeCompanion.g)
                ComposerUpdate.h(composer, localMap, ComposeNodeCompanion.f)
                val setCompositeKeyHash = ComposeNodeCompanion.i
                // The key hash is written only when the node has just been inserted or when I()
                // differs from the hash read at the start. A reused node whose hash is unchanged
                // skips this write.
                if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                    ComposeNodeHelper.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposerUpdate.h(composer, materializedModifier, ComposeNodeCompanion.d)
                // The card's modifier is ModifierCompanion.a passed through b.a.a with
                // AlignmentCompanion.k. The trailing 0 and 2 are passed through as given.
                RegularProductCardViewKt.LoadingLargeProductCard(
                    b.a.a(modifier, AlignmentCompanion.k),
                    false,
                    composer,
                    0,
                    2
                )
                composerImpl.r(true)
            }
        }
    }
}
