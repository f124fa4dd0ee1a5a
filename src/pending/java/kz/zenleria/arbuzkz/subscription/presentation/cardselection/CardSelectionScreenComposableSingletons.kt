/*
 * Holds one cached composable lambda that previews CardSelectionScreen inside a single box. Unless
 * Compose allows skipping, it evaluates a full palette and picks one entry as the background. It
 * builds a box modifier and measure policy, then emits a layout node by hand: start, create or
 * reuse, set measure policy, locals, key hash and modifier, render the screen as content, and end
 * the node. The screen gets one NewCard entry as both the whole list and the selection, the Idle
 * event and callbacks that do nothing.
 */
package kz.zenleria.arbuzkz.subscription.presentation.cardselection

import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentMethod
import unnamed.AlignmentCompanion
import unnamed.BackgroundShapes
import unnamed.BoxMeasurePolicies
import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ComposableLambdaWrapper
import unnamed.ComposeNodeCompanion
import unnamed.ComposeNodeHelper
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerUpdate
import unnamed.ListConversions
import unnamed.ListFactory

object `ComposableSingletons$CardSelectionScreenKt` {
    /**
     * Stored once on the object, so every reader of this field shares the same lambda instance.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = ComposableLambdaWrapper(
        { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0b) == 2 && (`$composer` as Composer).skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                val alignment = AlignmentCompanion.boxAlignment
                val fillModifier = c.c
                // The whole palette is evaluated inline; only the background color is used here
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                // The sixth color in this sequence becomes the background that is passed into
                // boxModifier.
                val background = ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                ColorUtils.color(4283387727L)
                ColorUtils.color(4281545523L)
                ColorUtils.color(4294967295L)
                ColorUtils.color(4278190080L)
                ColorUtils.color(4294376695L)
                ColorUtils.color(4293851887L)
                ColorUtils.color(4292145878L)
                ColorUtils.color(4289324204L)
                ColorUtils.color(4285058158L)
                ColorUtils.color(4283681114L)
                ColorUtils.color(4282292035L)
                ColorUtils.color(4280902957L)
                ColorUtils.color(4279843867L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294966255L)
                ColorUtils.color(4294964438L)
                ColorUtils.color(4294896046L)
                ColorUtils.color(4294494543L)
                ColorUtils.color(4294890338L)
                ColorUtils.color(4293963310L)
                ColorUtils.color(4286540081L)
                ColorUtils.color(4283252765L)
                ColorUtils.color(4287661567L)
                ColorUtils.color(4294339824L)
                ColorUtils.color(4291922164L)
                ColorUtils.color(4292467161L)
                ColorUtils.color(4293388287L)
                ColorUtils.color(4280163870L)
                ColorUtils.color(4294278464L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4294788152L)
                ColorUtils.color(4278601810L)
                ColorPalette.buildColorSet(4279551579L, 4290891865L, 1295793219)
                ColorPalette.buildTintSet(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                val boxModifier = androidx.compose.foundation.a.b(fillModifier, background, BackgroundShapes.defaultShape)
                // The measure policy comes from the alignment taken above and is attached to the
                // node by the first set call below.
                val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(alignment, false)
                // Box node emitted inline around the screen preview
                val composerImpl = `$composer` as Composer
                // Key hash and current locals are read before the node is started, so they
                // describe the enclosing composition position.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                // The modifier is materialized against this composer before the node exists; the
                // result is the last property set on the node.
                val materializedModifier = ComposedModifiers.materialize(`$composer`, boxModifier)
                val nodeFactory = ComposeNodeCompanion.nodeFactory
                // startReusableNode must come before createNode or useNode, and everything emitted
                // until endNode becomes this node's content.
                composerImpl.startReusableNode()
                // On first composition a new node is built from the factory; on recomposition the
                // existing node at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy and locals go through ComposerUpdate.set on every pass, each
                // paired with its matching node setter.
                ComposerUpdate.set(`$composer`, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                ComposerUpdate.set(`$composer`, localMap, ComposeNodeCompanion.setLocalMap)
                val setKeyHash = ComposeNodeCompanion.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash on recomposition causes no write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeNodeHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposerUpdate.set(`$composer`, materializedModifier, ComposeNodeCompanion.setModifier)
                // cardsList holds one NewCard value; the screen receives it both as a one-element
                // list and as the selected method.
                val cardsList = SubscriptionPaymentMethod.NewCard
                // Preview call with a false flag, the Idle event and callbacks that ignore their
                // arguments, so no action in the preview reaches any handler.
                CardSelectionScreen(
                    ListConversions.toList(ListFactory.listOf(cardsList)),
                    cardsList,
                    false,
                    CardSelectionEvent.Idle,
                    { _: SubscriptionPaymentMethod -> },
                    { _: PayBoxUrl -> },
                    {},
                    {},
                    {},
                    { _: Exception -> },
                    `$composer`,
                    920350128
                )
                // Closes the node opened by startReusableNode; the screen emitted above is its
                // content, so CardSelectionScreen is laid out inside the box.
                composerImpl.endNode(true)
            }
        },
        -469758823,
        false
    )
}
