/*
 * Declares three composable lambdas for the product list grid. Each lambda is created once with a
 * fixed integer key. Two of them draw a placeholder loading product card inside a box layout node
 * that they emit themselves. The third draws a shimmer strip. Each object has an untyped invoke
 * that casts and unboxes its arguments and passes them to a typed invoke. The typed invoke first
 * checks the changed flags and may skip the group before it emits anything. The box bodies must
 * keep a fixed order: start the node, create or reuse it, set the policy, the locals, the key hash
 * and the modifier, draw the card, then end the node.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.common.presentation.view.compose.ShimmerKt
import kz.zenleria.arbuzkz.product.view.RegularProductCardViewKt
import unnamed.AlignmentCompanion
import unnamed.BoxPolicies
import unnamed.ComposableFunction4
import androidx.compose.runtime.Composer
import unnamed.ComposeNodeHelper
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.GridItemScope
import unnamed.KeyedComposableLambda
import unnamed.ModifierCompanion
import unnamed.UiNodeSetters

/**
 * Each field is built once when the object initializes, so every composition gets the same lambda
 * instance. The integer is that lambda's key, and the false flag is passed on unchanged.
 */
object `ComposableSingletons$ProductListComponentsKt` {

    /**
     * This is a grid item body that takes a scope and an index. It ignores both, so every cell it
     * fills shows the same centered loading card.
     */
    internal val lambda_1: ComposableFunction4 =
        KeyedComposableLambda(`ComposableSingletons$ProductListComponentsKt$1`, 105291144, false)

    internal val lambda_2: ComposableFunction4 =
        KeyedComposableLambda(`ComposableSingletons$ProductListComponentsKt$2`, -1623660778, false)

    /**
     * This field is typed as Function3 and takes no index. Its body matches the card lambda above.
     */
    internal val lambda_3: Function3 =
        KeyedComposableLambda(`ComposableSingletons$ProductListComponentsKt$3`, -546476121, false)
}

private object `ComposableSingletons$ProductListComponentsKt$1` : ComposableFunction4 {

    /**
     * This bridges the generic call. It casts the scope and the composer, and unboxes index and
     * changed through Number. A wrong argument type fails with ClassCastException, and the method
     * always returns Unit.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as GridItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: GridItemScope, index: Int, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 641) == 128) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        val companion = ModifierCompanion.INSTANCE
        // The modifier is materialized against the composer before the node starts. The result
        // reaches the node through modifierSetter after the node exists.
        val modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.c, 0.0f, 16f, 1)
        val measurePolicy = BoxPolicies.measurePolicy(AlignmentCompanion.boxAlignment, false)
        val viewComposer = composer as Composer
        val keyHash = viewComposer.compoundKeyHash
        val localMap = viewComposer.currentLocalMap()
        val modifierComposed = ComposeNodeHelper.materializeModifier(composer, modifierL)
        val nodeFactory = UiNodeSetters.nodeFactory
        val applier = viewComposer.applier
        // The box layout node is emitted by hand around a centered loading card
        viewComposer.startReusableNode()
        // When inserting, a fresh node is built from nodeFactory; otherwise the existing node is
        // reused. Both paths fall through to the same setters, so a reused node gets current
        // values too.
        if (viewComposer.inserting) {
            viewComposer.createNode(nodeFactory)
        } else {
            viewComposer.useNode()
        }
        ComposerSetter.set(composer, measurePolicy, UiNodeSetters.measurePolicySetter)
        ComposerSetter.set(composer, localMap, UiNodeSetters.localMapSetter)
        val keyHashSetter = UiNodeSetters.keyHashSetter
        // The key hash is written only for a new node or when the remembered value differs. For
        // example, a remembered 7 against a current 9 triggers updateKeyHash, while equal values
        // leave the node as it is.
        if (viewComposer.inserting || viewComposer.rememberedValue() != keyHash) {
            ComposerUpdate.updateKeyHash(keyHash, viewComposer, keyHash, keyHashSetter)
        }
        ComposerSetter.set(composer, modifierComposed, UiNodeSetters.modifierSetter)
        // The card gets its own alignment modifier inside the box. The trailing 0 and 2 are
        // forwarded unchanged to LoadingLargeProductCard.
        RegularProductCardViewKt.LoadingLargeProductCard(
            androidx.compose.foundation.layout.b.a.a(companion, AlignmentCompanion.cardAlignment), false, composer, 0, 2)
        // This closes the node opened by startReusableNode. Every early return happens before that
        // call, so start and end stay paired.
        viewComposer.end(true)
    }
}

private object `ComposableSingletons$ProductListComponentsKt$2` : ComposableFunction4 {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as GridItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: GridItemScope, index: Int, composer: Composer, changed: Int) {
        if ((changed and 641) == 128) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        // This lambda emits no box of its own. Shimmer_9IZ8Weo receives the modifier chain and the
        // composer directly, with flags 6 and 6.
        ShimmerKt.Shimmer_9IZ8Weo(
            androidx.compose.foundation.layout.a.l(
                androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 30f), 16f, 0.0f, 2),
            0.0f, 0L, composer, 6, 6)
    }
}

private object `ComposableSingletons$ProductListComponentsKt$3` : Function3 {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as GridItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: GridItemScope, composer: Composer, changed: Int) {
        // Mask example: if changed is 16, then 16 and 81 equals 16, so a skip is possible. If
        // changed is 17, the masked value is 17 and the card is emitted.
        if ((changed and 81) == 16) {
            val viewComposer = composer as Composer
            if (viewComposer.isSkipping()) {
                viewComposer.skipToGroupEnd()
                return
            }
        }
        val companion = ModifierCompanion.INSTANCE
        val modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.c, 0.0f, 16f, 1)
        val measurePolicy = BoxPolicies.measurePolicy(AlignmentCompanion.boxAlignment, false)
        val viewComposer = composer as Composer
        val keyHash = viewComposer.compoundKeyHash
        val localMap = viewComposer.currentLocalMap()
        val modifierComposed = ComposeNodeHelper.materializeModifier(composer, modifierL)
        val nodeFactory = UiNodeSetters.nodeFactory
        val applier = viewComposer.applier
        // This is the same node sequence as the index-taking card lambda. An edit to one body
        // usually belongs in both, so the two placeholders stay alike.
        viewComposer.startReusableNode()
        if (viewComposer.inserting) {
            viewComposer.createNode(nodeFactory)
        } else {
            viewComposer.useNode()
        }
        ComposerSetter.set(composer, measurePolicy, UiNodeSetters.measurePolicySetter)
        ComposerSetter.set(composer, localMap, UiNodeSetters.localMapSetter)
        val keyHashSetter = UiNodeSetters.keyHashSetter
        if (viewComposer.inserting || viewComposer.rememberedValue() != keyHash) {
            ComposerUpdate.updateKeyHash(keyHash, viewComposer, keyHash, keyHashSetter)
        }
        ComposerSetter.set(composer, modifierComposed, UiNodeSetters.modifierSetter)
        RegularProductCardViewKt.LoadingLargeProductCard(
            androidx.compose.foundation.layout.b.a.a(companion, AlignmentCompanion.cardAlignment), false, composer, 0, 2)
        viewComposer.end(true)
    }
}
