/*
 * Builds the payment block inside an animated visibility scope. It creates a layout node the same
 * way as OrderDataContentClosure1x4, then emits CompletePaymentContent followed by SupportContent
 * inside it. The payment text and enabled flag are read on each run from the two captured
 * MutableState objects through OrderDetailsFragment helpers. The order used on click is the one
 * captured at construction. A click logs FinishPayment, then asks the view model to complete
 * payment for that order.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.order.domain.entity.Order
import unnamed.Alignments
import unnamed.AlignmentCompanion
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.BoxLayout
import androidx.compose.runtime.MutableState
import unnamed.ComposeUiNode
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import androidx.compose.runtime.Composer
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDescriptionClosure1x4(
    private val fragment: OrderDetailsFragment,
    private val completePaymentText: MutableState,
    private val isPaymentBlockEnabled: MutableState,
    private val order: Order,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(AnimatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, i: Int) {
        val modifier = ModifierCompanion.a
        val measurePolicy = BoxLayout.a(
            Alignments.c,
            AlignmentCompanion.s,
            composer,
            0
        )
        val composerImpl = composer as Composer
        val currentCompositeKeyHash = composerImpl.P
        val compositionLocalMap = composerImpl.n()
        val materializedModifier = ModifierMaterializer.S(composer, modifier)
        val nodeFactory = ComposeUiNode.b
        val applier = composerImpl.a
        composerImpl.W()
        // Chosen by O, exactly one of m(nodeFactory) or f0() follows W().
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.f0()
        }
        ComposerSetter.h(composer, measurePolicy, ComposeUiNode.g)
        ComposerSetter.h(composer, compositionLocalMap, ComposeUiNode.f)
        val setCompositeKeyHash = ComposeUiNode.i
        // The key hash is written only when O is true or when I() no longer matches the P value
        // read above.
        if (composerImpl.O || composerImpl.I() != currentCompositeKeyHash) {
            ComposerUpdate.y(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.h(composer, materializedModifier, ComposeUiNode.d)

        fragment.CompletePaymentContent(
            OrderDetailsFragment.orderDescriptionCompleteText(completePaymentText),
            OrderDetailsFragment.orderDescriptionIsPaymentBlockEnabled(
                isPaymentBlockEnabled
            ),
            { onFinishPaymentClick(fragment, order) },
            composer,
            0x1000
        )
        // SupportContent is emitted after the payment content, inside the same node, before
        // r(true) ends the method.
        fragment.SupportContent(composer, 8)
        composerImpl.r(true)
    }

    companion object {
        private fun onFinishPaymentClick(fragment: OrderDetailsFragment, order: Order) {
            // The event is logged before completePayment runs, so it is recorded even if that call
            // fails.
            ECommerceKit.log(ECommerceEvent.FinishPayment)
            fragment.viewModel.completePayment(order)
        }
    }
}
