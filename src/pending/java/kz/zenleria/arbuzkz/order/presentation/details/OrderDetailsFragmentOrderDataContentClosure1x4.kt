/*
 * Builds an add-to-cart block inside an animated visibility scope. It creates a layout node with a
 * measure policy from BoxLayout.a, then sets the node's measure policy, composition locals, key
 * hash and modifier in that order. It then emits a button labelled with the AddToCart string and a
 * spacer after it. The button's click runs onAddToCartClick, which logs a HistoryAddToCart
 * analytics event before asking the view model to add the products to the basket.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.FoundationLayoutA as a
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import unnamed.Alignments
import unnamed.AlignmentCompanion
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.BoxLayout
import unnamed.Buttons
import unnamed.ComposeUiNode
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import androidx.compose.runtime.Composer
import unnamed.DrawModifiers
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.Spacers
import unnamed.StringResources
import unnamed.TextKeys

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentClosure1x4(
    private val fragment: OrderDetailsFragment,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(AnimatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, i: Int) {
        val modifier = ModifierCompanion.a
        val measurePolicy = BoxLayout.a(Alignments.c, AlignmentCompanion.s, composer, 0)
        val composerImpl = composer as Composer
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        // The modifier is materialized against this composer before the node is set up, and the
        // result is stored on the node further down.
        val materializedModifier = ModifierMaterializer.S(composer, modifier)
        val nodeFactory = ComposeUiNode.b
        val applier = composerImpl.a
        composerImpl.W()
        // Chosen by O, exactly one of m(nodeFactory) with the ComposeUiNode factory or f0()
        // follows the W() call.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.f0()
        }
        ComposerSetter.h(composer, measurePolicy, ComposeUiNode.g)
        ComposerSetter.h(composer, localMap, ComposeUiNode.f)
        val setCompositeKeyHash = ComposeUiNode.i
        // The key hash is written when O is true, or when I() differs from the P value read
        // earlier. A later run with an unchanged hash therefore skips the write.
        if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
            ComposerUpdate.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.h(composer, materializedModifier, ComposeUiNode.d)
        // Only the label, the modifier chain and the click lambda are given. Every other optional
        // slot is null, false or 0, alongside the fixed trailing values 6, 0 and 1982.
        Buttons.h(
            a.l(
                DrawModifiers.d(
                    androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(modifier, 1.0f), 56f),
                    0.9f
                ),
                16f,
                0.0f,
                2
            ),
            null,
            null,
            null,
            null,
            null,
            StringResources.b(TextKeys.AddToCart, arrayOf<Any>(), composer),
            null,
            false,
            null,
            0,
            { onAddToCartClick(fragment) },
            composer,
            6,
            0,
            1982
        )
        // The spacer is the second child, placed after the button in the same node.
        Spacers.d(composer, androidx.compose.foundation.layout.c.m(modifier, 20f))
        // This is the last call, after both children, and every run reaches it since the method
        // has no early return.
        composerImpl.r(true)
    }

    companion object {
        private fun onAddToCartClick(fragment: OrderDetailsFragment) {
            // Logging happens before the basket call, so the event is recorded even if
            // addProductsToBasket throws.
            ECommerceKit.log(ECommerceEvent.HistoryAddToCart)
            fragment.viewModel.addProductsToBasket()
        }
    }
}
