/*
 * Holds three composable item lambdas for a lazy list, each drawing one NewProductCardShimmer
 * sized for a card type. Each lambda first checks its changed flags and may skip. Otherwise it
 * emits one layout node by hand: it reads the compound key hash and composition locals, starts a
 * reusable node, creates or reuses it, then sets measure policy, locals, key hash and modifier in
 * that order. It then calls the shimmer inside that node and closes it with end(true). The three
 * differ only in the CardType whose width is passed (NewRegular, Regular, Large) and in the
 * integer key given to ComposableLambda.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.layout.FillElement
import unnamed.FoundationLayoutB as b
import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.product.view.CardType
import unnamed.AlignmentCompanion
import unnamed.Applier
import unnamed.BoxKt
import unnamed.ComposableLambda
import unnamed.ComposeNodeHelper
import unnamed.ComposeNodeSetter
import unnamed.ComposeUiNodeCompanion
import androidx.compose.runtime.Composer
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import unnamed.ModifierCompanion

internal object `ComposableSingletons$NewProductCardKt` {
    /**
     * Item content for the NewRegular card type, wrapped in ComposableLambda together with the key
     * 1875858456 and false.
     */
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(
        { item: LazyItemScope, composer: Composer?, changedFlags: Int ->
            if ((changedFlags and 0x51) == 16) {
                // Skips only when the flags masked with 0x51 equal 16 and the composer reports
                // skipping; flags 16 or 18 pass the mask (18 and 0x51 = 16), while 17 does not (17
                // and 0x51 = 17), so the body runs.
                val sl = composer as Composer
                if (sl.skipping) {
                    // Returning right after skipToGroupEnd keeps the previous output and stops a
                    // second node from being emitted.
                    sl.skipToGroupEnd()
                    return@ComposableLambda
                }
            }
            val modifier: Modifier = ModifierCompanion.Modifier
            val fillElement: FillElement = c.c
            // Measure policy for the wrapping node, built from TopStart and false; it reaches the
            // node only at the SetMeasurePolicy step after the node exists.
            val measurePolicy = BoxKt.e(AlignmentCompanion.TopStart, false)
            val sl = composer as Composer
            // Key hash and composition locals are captured before the node group starts and
            // written onto the node after it is created or reused.
            val compoundKeyHash = sl.compoundKeyHash
            val localMap = sl.currentCompositionLocalMap()
            // The c.c element is materialized here against this composer, and the result becomes
            // the wrapping node's modifier at the last setter, not the shimmer's.
            val nodeModifier = ComposeNodeHelper.materialize(composer, fillElement)
            val constructor = ComposeUiNodeCompanion.Constructor
            val applier: Applier = sl.applier
            // Opens the node group; while inserting, a new node is built from Constructor,
            // otherwise the node already in this slot is reused, and the setters below update it
            // either way.
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(constructor)
            } else {
                sl.useNode()
            }
            ComposerSetter.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
            ComposerSetter.set(composer, localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash: ComposeNodeSetter = ComposeUiNodeCompanion.SetCompositeKeyHash
            // The key hash is written when inserting, or when the remembered value differs from
            // the current hash; on a recomposition with an unchanged hash the write is skipped.
            if (sl.inserting || sl.rememberedValue() != compoundKeyHash) {
                ComposerUpdate.updateCompositeKeyHash(
                    compoundKeyHash,
                    sl,
                    compoundKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposerSetter.set(composer, nodeModifier, ComposeUiNodeCompanion.SetModifier)
            // The shimmer receives the plain Modifier passed through b.a.a with Center, and a
            // width from CardType.NewRegular.getWidth called with the composer and 6.
            NewProductCardShimmer(
                b.a.a(modifier, AlignmentCompanion.Center),
                CardType.NewRegular.getWidth(composer, 6),
                composer,
                0,
                0
            )
            // Closes the node group opened by startReusableNode, and must stay paired with it.
            sl.end(true)
        },
        1875858456,
        false
    )

    /**
     * Same node and shimmer as lambda_1, but the width comes from CardType.Regular and the key is
     * 496073143.
     */
    internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(
        { item: LazyItemScope, composer: Composer?, changedFlags: Int ->
            if ((changedFlags and 0x51) == 16) {
                val sl = composer as Composer
                if (sl.skipping) {
                    sl.skipToGroupEnd()
                    return@ComposableLambda
                }
            }
            val modifier: Modifier = ModifierCompanion.Modifier
            val fillElement: FillElement = c.c
            val measurePolicy = BoxKt.e(AlignmentCompanion.TopStart, false)
            val sl = composer as Composer
            val compoundKeyHash = sl.compoundKeyHash
            val localMap = sl.currentCompositionLocalMap()
            val nodeModifier = ComposeNodeHelper.materialize(composer, fillElement)
            val constructor = ComposeUiNodeCompanion.Constructor
            val applier: Applier = sl.applier
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(constructor)
            } else {
                sl.useNode()
            }
            ComposerSetter.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
            ComposerSetter.set(composer, localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash: ComposeNodeSetter = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (sl.inserting || sl.rememberedValue() != compoundKeyHash) {
                ComposerUpdate.updateCompositeKeyHash(
                    compoundKeyHash,
                    sl,
                    compoundKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposerSetter.set(composer, nodeModifier, ComposeUiNodeCompanion.SetModifier)
            NewProductCardShimmer(
                b.a.a(modifier, AlignmentCompanion.Center),
                CardType.Regular.getWidth(composer, 6),
                composer,
                0,
                0
            )
            sl.end(true)
        },
        496073143,
        false
    )

    /**
     * Same as lambda_1 except the width comes from CardType.Large, read into a local before the
     * shimmer call, and the key is -883712170.
     */
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambda(
        { item: LazyItemScope, composer: Composer?, changedFlags: Int ->
            if ((changedFlags and 0x51) == 16) {
                val sl = composer as Composer
                if (sl.skipping) {
                    sl.skipToGroupEnd()
                    return@ComposableLambda
                }
            }
            val modifier: Modifier = ModifierCompanion.Modifier
            val fillElement: FillElement = c.c
            val measurePolicy = BoxKt.e(AlignmentCompanion.TopStart, false)
            val sl = composer as Composer
            val compoundKeyHash = sl.compoundKeyHash
            val localMap = sl.currentCompositionLocalMap()
            val nodeModifier = ComposeNodeHelper.materialize(composer, fillElement)
            val constructor = ComposeUiNodeCompanion.Constructor
            val applier: Applier = sl.applier
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(constructor)
            } else {
                sl.useNode()
            }
            ComposerSetter.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
            ComposerSetter.set(composer, localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash: ComposeNodeSetter = ComposeUiNodeCompanion.SetCompositeKeyHash
            if (sl.inserting || sl.rememberedValue() != compoundKeyHash) {
                ComposerUpdate.updateCompositeKeyHash(
                    compoundKeyHash,
                    sl,
                    compoundKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposerSetter.set(composer, nodeModifier, ComposeUiNodeCompanion.SetModifier)
            val width = CardType.Large.getWidth(composer, 6)
            NewProductCardShimmer(
                b.a.a(modifier, AlignmentCompanion.Center),
                width,
                composer,
                0,
                0
            )
            sl.end(true)
        },
        -883712170,
        false
    )
}
