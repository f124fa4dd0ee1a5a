/*
 * Renders the placeholder item shown while products load. It emits a node laid out with
 * hw.e(ok0.g, false) and a modifier made from c.c by a.l(..., 0f, 16f, 1), and places a
 * LoadingLargeProductCard inside it. The setup calls on composer run in the same order as in the
 * product cell: hash read, W(), the O branch, then the yi2.h writes with the hash write between
 * them, then the content.
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutB as b
import unnamed.FoundationLayoutC as c

import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard

import unnamed.HR
import unnamed.IL
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.ax0
import unnamed.hw
import unnamed.ok0
import unnamed.ModifierCompanion
import unnamed.yi2

/**
 * Shows a loading placeholder card inside a box with vertical padding.
 */
internal object LoadingCardLambda : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Mask 0x51 keeps bits 1, 16 and 64, and only a value of exactly 16 with z() true leads to
        // M(); changed 16 skips when z() is true, while changed 17 always renders.
        if ((changed and 0x51) != 16 || !(composer as Composer).z()) {
            val paddedModifier = a.l(c.c, 0.0f, 16f, 1)
            hw.e(ok0.g, false).also { measurePolicy ->
                val composerImpl = composer as Composer
                val currentCompositeKeyHash = composerImpl.P
                val compositionLocalMap = composerImpl.n()
                val composedModifier = ax0.S(composer, paddedModifier)
                val nodeFactory = IL.b
                val applier = composerImpl.a
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.f0()
                }
                yi2.h(composer, measurePolicy, IL.g)
                yi2.h(composer, compositionLocalMap, IL.f)
                val setCompositeKeyHash = IL.i
                if (composerImpl.O || composerImpl.I() != currentCompositeKeyHash) {
                    HR.y(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                }
                yi2.h(composer, composedModifier, IL.d)
                // The card's modifier joins ModifierCompanion.a with ok0.k through b.a.a, and
                // false and the ints 0 and 2 are passed as given.
                LoadingLargeProductCard(
                    b.a.a(ModifierCompanion.a, ok0.k),
                    false, composer, 0, 2
                )
                // Unlike the product cell, this lambda has no S(...) call at the start and ends
                // with r(true) alone.
                composerImpl.r(true)
            }
        } else {
            composer.M()
        }
    }
}
