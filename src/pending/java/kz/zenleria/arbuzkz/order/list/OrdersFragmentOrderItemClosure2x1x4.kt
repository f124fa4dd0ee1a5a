/*
 * Renders animated order-card content: an outer column with a leading spacer, then a padded card
 * with a background. Inside the card, Qf.b receives isCancelOrderEnabled.value and a content
 * lambda, and the lambda's Boolean picks one of two branches. One branch shows the countdown text
 * and a pay button, and the other shows a title and a description. Both MutableState fields are
 * read during composition, so their changes reach this content when it recomposes. Each node
 * opened with W() is later closed by r(true) in reverse order: first the content node, then the
 * card, then the outer column.
 */
package kz.zenleria.arbuzkz.order.list

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

import unnamed.ButtonComponents
import unnamed.ColorOutlines
import unnamed.ComposeOutlines
import unnamed.Gh
import unnamed.Gx
import unnamed.IL
import androidx.compose.runtime.MutableState
import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.PR1
import unnamed.Qf
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextStyleFactory
import unnamed.ax0
import unnamed.ca1
import unnamed.dl2
import unnamed.kg
import unnamed.ld
import unnamed.nJ
import androidx.compose.animation.AnimatedContentScope
import unnamed.oj2
import unnamed.ok0
import unnamed.ModifierCompanion
import unnamed.yi2

/**
 * The three constructor values are captured once. invoke reads isCancelOrderEnabled and
 * countDownTimerText again on every call instead of caching them.
 */
internal class OrdersFragmentOrderItemClosure2x1x4(
    private val isCancelOrderEnabled: MutableState<Boolean>,
    private val onOrderClicked: (isFromPayment: Boolean) -> Unit,
    private val countDownTimerText: MutableState<ld>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // This is the base from which the spacer, full-width, card and content modifiers below are
        // all built.
        val modifier = ModifierCompanion.a
        // Outer column: node is created or reused, then policy, locals, key hash and modifier are set
        val columnPolicy = nJ.a(Gh.c, ok0.s, composer, 0)
        val composerImpl = composer as Composer
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val columnModifier = ax0.S(composer, modifier)
        val nodeFactory = IL.b
        composerImpl.W()
        // O chooses between m(nodeFactory) and f0(). The same branch is repeated for the card and
        // content nodes.
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.f0()
        }
        // The IL setter constants read here are reused for the card node. The content node reads
        // the same IL fields directly.
        val setMeasurePolicy = IL.g
        yi2.h(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = IL.f
        yi2.h(composer, localMap, setLocalMap)
        val setKeyHash = IL.i
        // keyHash was read before W(). updateCompositeKeyHash runs only on the O path or when I()
        // returns something other than that captured value.
        if (composerImpl.O || composerImpl.I() != keyHash) {
            ComposeOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = IL.d
        yi2.h(composer, columnModifier, setModifier)
        // The same 16f value sizes the first Gx.d spacer and the card padding, so changing it
        // moves both.
        val spacing = 16f
        Gx.d(composer, SizeKt.m(modifier, spacing))
        val fullWidth = SizeKt.d(modifier, 1.0f)
        // Palette colours; only the card background is used here
        kg.d(4294967295L)
        kg.d(4294769916L)
        val backgroundColor = kg.d(4294309365L)
        kg.d(4293322470L)
        kg.d(4290624957L)
        kg.d(4286743170L)
        kg.d(4287731353L)
        kg.d(4283387727L)
        kg.d(4281545523L)
        kg.d(4294967295L)
        kg.d(4278190080L)
        kg.d(4294376695L)
        kg.d(4293851887L)
        kg.d(4292145878L)
        kg.d(4289324204L)
        kg.d(4285058158L)
        kg.d(4283681114L)
        kg.d(4282292035L)
        kg.d(4280902957L)
        kg.d(4279843867L)
        kg.d(4294966255L)
        kg.d(4294966255L)
        kg.d(4294964438L)
        kg.d(4294896046L)
        kg.d(4294494543L)
        kg.d(4294890338L)
        kg.d(4293963310L)
        kg.d(4286540081L)
        kg.d(4283252765L)
        kg.d(4287661567L)
        kg.d(4294339824L)
        kg.d(4291922164L)
        kg.d(4292467161L)
        kg.d(4293388287L)
        kg.d(4280163870L)
        kg.d(4294278464L)
        kg.d(4294788152L)
        kg.d(4294788152L)
        kg.d(4278601810L)
        ColorOutlines.createColors(4279551579L, 4290891865L, 1295793219)
        ColorOutlines.createMixedColors(440846560, 441636984, 4278414265L)
        kg.d(4278240639L)
        // The wrapping order is fullWidth first, then BackgroundKt.b with backgroundColor and
        // PR1.a(10), then PaddingKt.j with spacing.
        val cardModifier = PaddingKt.j(BackgroundKt.b(fullWidth, backgroundColor, PR1.a(10)), spacing)
        // Inner column holding the animated payment content
        val cardPolicy = nJ.a(Gh.e, ok0.t, composer, 54)
        val cardKeyHash = composerImpl.P
        val cardLocalMap = composerImpl.n()
        val cardNodeModifier = ax0.S(composer, cardModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.f0()
        }
        yi2.h(composer, cardPolicy, setMeasurePolicy)
        yi2.h(composer, cardLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.I() != cardKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
        }
        yi2.h(composer, cardNodeModifier, setModifier)
        // The first argument is isCancelOrderEnabled.value. The seventh is the content lambda
        // wrapped by ca1.Q under a fixed key, and its Boolean parameter drives the branch below.
        Qf.b(
            isCancelOrderEnabled.value, null, null, null, "", null,
            ca1.Q(-1453521234, { _: AnimatedContentScope, isPayTime: Boolean, contentComposer: Composer, _: Int ->
                val contentModifier = ModifierCompanion.a
                // The content node is built on SizeKt.c rather than on contentModifier.
                // contentModifier is used only for the spacer and the button padding.
                val fillModifier: FillElement = SizeKt.c
                val contentPolicy = nJ.a(Gh.e, ok0.t, contentComposer, 54)
                val contentComposerImpl = contentComposer as Composer
                val contentKeyHash = contentComposerImpl.P
                val contentLocalMap = contentComposerImpl.n()
                val contentNodeModifier = ax0.S(contentComposer, fillModifier)
                val contentNodeFactory = IL.b
                contentComposerImpl.W()
                if (contentComposerImpl.O) {
                    contentComposerImpl.m(contentNodeFactory)
                } else {
                    contentComposerImpl.f0()
                }
                yi2.h(contentComposer, contentPolicy, IL.g)
                yi2.h(contentComposer, contentLocalMap, IL.f)
                val setContentKeyHash = IL.i
                if (contentComposerImpl.O || contentComposerImpl.I() != contentKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(
                        contentKeyHash, contentComposerImpl, contentKeyHash, setContentKeyHash
                    )
                }
                yi2.h(contentComposer, contentNodeModifier, IL.d)
                // When isPayTime is true, the lambda shows the countdown text, an 8f spacer and
                // the pay button. When it is false, it shows the title, a 4f spacer and the
                // description. Each branch starts with its own S key and ends with r(false).
                if (isPayTime) {
                    contentComposerImpl.S(-846505159)
                    // countDownTimerText holds an ld, which is the type the timer collector builds
                    // and passes to onTimerTextChanged.
                    dl2.c(
                        countDownTimerText.value, null, 0L, 0L, null, null, null, 0L, null, oj2(3), 0L, 0,
                        false, 0, 0, null, null, null, contentComposer, 0, 0, 261630
                    )
                    Gx.d(contentComposer, SizeKt.m(contentModifier, 8f))
                    val buttonModifier = PaddingKt.l(contentModifier, 0.0f, 6f, 1)
                    val buttonText = StringResources.stringResource(
                        RateTextKeys.HistoryOrderCompletePayment, emptyArray(), contentComposer
                    )
                    // Remembered click handler, recreated when the callback changes
                    contentComposerImpl.S(-997120338)
                    val callbackChanged = contentComposerImpl.g(onOrderClicked)
                    var onClick = contentComposerImpl.I()
                    // A new handler is built and stored with c0 only when onOrderClicked changed
                    // or the slot still holds ComposerEmpty.a. Otherwise the stored lambda is
                    // reused, so the button gets the same instance across recompositions.
                    if (callbackChanged || onClick === ComposerEmpty.a) {
                        // Passing true marks the click as coming from the payment button, through
                        // the isFromPayment parameter.
                        onClick = { onOrderClicked(true) }
                        contentComposerImpl.c0(onClick)
                    }
                    contentComposerImpl.r(false)
                    // I() returns an untyped value, so the handler is cast back to () -> Unit. The
                    // cast relies on the slot holding the lambda stored above, either on this pass
                    // or an earlier one.
                    @Suppress("UNCHECKED_CAST")
                    ButtonComponents.ActionButton(
                        buttonModifier, null, null, null, null, null, buttonText, null, false, null, 0,
                        onClick as () -> Unit, contentComposer, 6, 0, 1982
                    )
                    contentComposerImpl.r(false)
                } else {
                    contentComposerImpl.S(-845797584)
                    val title = StringResources.stringResource(
                        RateTextKeys.OrderCompletePaymentTitle, emptyArray(), contentComposer
                    )
                    val titleTypography = TextStyleFactory.typography()
                    dl2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, oj2(3), 0L, 0, false, 0, 0, null,
                        titleTypography.textStyle, contentComposer, 0, 0, 65022
                    )
                    Gx.d(contentComposer, SizeKt.m(contentModifier, 4f))
                    val description = StringResources.stringResource(
                        RateTextKeys.OrderCompletePaymentDescription, emptyArray(), contentComposer
                    )
                    val descriptionTypography = ComposeOutlines.typographyWithColors(4294967295L, 4294769916L)
                    // Palette colours; only the description colour is used here
                    kg.d(4294309365L)
                    kg.d(4293322470L)
                    kg.d(4290624957L)
                    val descriptionColor = kg.d(4286743170L)
                    kg.d(4287731353L)
                    kg.d(4283387727L)
                    kg.d(4281545523L)
                    kg.d(4294967295L)
                    kg.d(4278190080L)
                    kg.d(4294376695L)
                    kg.d(4293851887L)
                    kg.d(4292145878L)
                    kg.d(4289324204L)
                    kg.d(4285058158L)
                    kg.d(4283681114L)
                    kg.d(4282292035L)
                    kg.d(4280902957L)
                    kg.d(4279843867L)
                    kg.d(4294966255L)
                    kg.d(4294966255L)
                    kg.d(4294964438L)
                    kg.d(4294896046L)
                    kg.d(4294494543L)
                    kg.d(4294890338L)
                    kg.d(4293963310L)
                    kg.d(4286540081L)
                    kg.d(4283252765L)
                    kg.d(4287661567L)
                    kg.d(4294339824L)
                    kg.d(4291922164L)
                    kg.d(4292467161L)
                    kg.d(4293388287L)
                    kg.d(4280163870L)
                    kg.d(4294278464L)
                    kg.d(4294788152L)
                    kg.d(4294788152L)
                    kg.d(4278601810L)
                    ColorOutlines.createColors(4279551579L, 4290891865L, 1295793219)
                    ColorOutlines.createMixedColors(440846560, 441636984, 4278414265L)
                    // The description gets an explicit descriptionColor and
                    // descriptionTypography.textStyle. The title above passes only
                    // titleTypography.textStyle.
                    dl2.b(
                        description, null, descriptionColor, 0L, null, null, null, 0L, null,
                        ColorOutlines.textAlignWithColor(3, 4278240639L), 0L, 0, false, 0, 0, null,
                        descriptionTypography.textStyle, contentComposer, 0, 0, 65018
                    )
                    contentComposerImpl.r(false)
                }
                // This stays after both branches, so the content node opened at the top of the
                // lambda is closed whichever branch ran.
                contentComposerImpl.r(true)
            }, composer),
            composer, 1597440, 46
        )
        // This first r(true) closes the card node and the next one closes the outer column,
        // matching the two earlier W() calls in reverse.
        composerImpl.r(true)
        composerImpl.r(true)
    }
}
