/*
 * Holds one shared composable lambda that stacks three friend banners inside a single box. It
 * emits a box node with a top-start measure policy and a modifier built from 380f and 275f. It
 * then sets locals, key hash and modifier on the node. Next it places the cashback, benefits and
 * discount banners at centre-start, top-end and bottom-end, each with the same size value. Finally
 * it closes the node with end(true).
 */
package kz.zenleria.arbuzkz.home.presentation.components

import unnamed.Alignments
import unnamed.BoxMeasurePolicies
import unnamed.ComposableLambda
import unnamed.ComposeUiSetters
import androidx.compose.runtime.Composer
import unnamed.CompositeKeyHashUpdater
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.end
import unnamed.getSkipping

object ComposableSingletonsHomeFriendsComponentKt {
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambda({ composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as Composer
            // Skipping happens only when changed and 0xb equal 2 and the composer reports
            // skipping. For example, changed = 2 may skip, while changed = 6 gives 2 as well and
            // may skip.
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd()
                return@ComposableLambda
            }
        }
        val modifierCompanion = ModifierCompanion.INSTANCE
        val boxModifier = androidx.compose.foundation.layout.c.n(modifierCompanion, 380f, 275f)
        val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.TopStart, false)
        val composerImpl = composer as Composer
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.getCurrentCompositionLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, boxModifier)
        val factory = ComposeUiSetters.Constructor
        // Emits the box node and applies its measure policy, locals, key hash and modifier
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            // A new node is created only on first insertion. Otherwise the existing box node is
            // reused, and the setters below update it.
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, ComposeUiSetters.SetMeasurePolicy)
        NodeUpdater.set(composer, localMap, ComposeUiSetters.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiSetters.SetCompositeKeyHash
        // The hash is rewritten only for a new node or when the remembered value no longer matches
        // the current compound key hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            CompositeKeyHashUpdater.update(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composer, materializedModifier, ComposeUiSetters.SetModifier)
        val boxScope = androidx.compose.foundation.layout.b.a
        // All three banners share this one value, so changing it resizes each of them together.
        val bannerSize = 180f
        FriendsCashbackBanner(
            boxScope.a(androidx.compose.foundation.layout.c.q(modifierCompanion, bannerSize), Alignments.CenterStart),
            composer,
            0,
            0
        )
        FriendsBenefitsBanner(
            boxScope.a(androidx.compose.foundation.layout.c.q(modifierCompanion, bannerSize), Alignments.TopEnd),
            composer,
            0,
            0
        )
        // Only this banner takes a number, 90.0, ahead of its modifier. Its mask is 6, while the
        // other two banners get 0.
        FriendsDiscountBanner(
            90.0,
            boxScope.a(androidx.compose.foundation.layout.c.q(modifierCompanion, bannerSize), Alignments.BottomEnd),
            composer,
            6,
            0
        )
        // Closes the box node opened by startReusableNode. It must run after all three banners so
        // that they become its children.
        composerImpl.end(true)
    }, -493858640, false)
}
