/*
 * Builds the card-number entry row of a payment form as a composable body of type (Composer, Int)
 * -> Unit. A text field shows cardNumber through CardNumberVisualTransformation, forwards edits of
 * up to 16 characters to onValueChange, and calls onNextClick from every keyboard action. The same
 * row also holds a group with an animated card-type icon and a scan-card button. The two nested
 * classes read the shared states labelTextSize and currentCardTypeResId through PaymentComponentKt
 * accessors, so changes to those states reach the label size and the drawn icon. The method starts
 * two node blocks, each with sl.W(), and closes with two sl.r(true) calls, so adding or removing a
 * block means changing both places together.
 */
package kz.zenleria.arbuzkz.order.payment.card.ui.component

import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.order.payment.card.ui.CardNumberVisualTransformation
import unnamed.AlignmentCompanion
import unnamed.Alignments
import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.BoxPolicies
import unnamed.BrushKt
import unnamed.ColorPalette
import unnamed.ColorPalette2
import unnamed.ColorResolver
import unnamed.ColorUtils
import unnamed.ColumnScopeInstance
import unnamed.ComposeNodeHelper
import unnamed.ComposeRememberHelper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import unnamed.ComposeUiNode
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import unnamed.ComposerSetter
import unnamed.ComposerUpdate
import unnamed.HapticFeedback
import unnamed.KeyboardActionScope
import unnamed.KeyboardActions
import unnamed.KeyboardOptions
import unnamed.ModifierCompanion
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextField
import unnamed.TextFieldDefaults
import unnamed.TextStyleCopier
import unnamed.TextUnitFactory

/**
 * Holds the callbacks and state handles passed in by the caller. Only cardNumber is a plain value,
 * so the field text is exactly what the caller last passed; edits show up only once onValueChange
 * feeds a new cardNumber back.
 */
internal class PaymentComponentCardNumberTextFieldClosure1x1(
    private val onNextClick: () -> Unit,
    private val cardNumber: String,
    private val onValueChange: (String) -> Unit,
    private val interactionSource: HapticFeedback,
    private val labelTextSize: State<*>,
    private val onScanCardClick: () -> Unit,
    private val cardIconVisible: State<*>,
    private val currentCardTypeResId: MutableState,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the outer node, then the text field inside it, then the icon group. Both composer
     * slots (the keyboard lambda and the value lambda) are set up between a matching sl.S(key) and
     * sl.r(false) pair.
     */
    override fun invoke(nl: Composer, i: Int) {
        // The mask keeps bits 0, 1 and 3 of i. For example, i = 2 gives 2 and 11 = 2, so the
        // early-return check runs; i = 3 or i = 10 gives 3 or 10 and skips it. Only when the check
        // runs and sl.z() is true does it call sl.M() and build nothing.
        if ((i and 0xb) == 2) {
            val sl = nl as Composer
            if (sl.z()) {
                sl.M()
                return
            }
        }
        val modifier = ModifierCompanion.a
        val fillMaxWidth = c.c
        val arrangement = Alignments.g
        // Properties are copied into locals so the lambdas below capture these values rather than
        // the enclosing instance.
        val nextClick = onNextClick
        val number = cardNumber
        val valueChange = onValueChange
        val source = interactionSource
        val labelSize = labelTextSize
        val scanCardClick = onScanCardClick
        val iconVisible = cardIconVisible
        val cardTypeResId = currentCardTypeResId
        val verticalAlignment = AlignmentCompanion.p
        // Outer row: text field on the left, card icon and scan button on the right
        val policy = BoxPolicies.b(arrangement, verticalAlignment, nl, 6)
        val sl = nl as Composer
        val compositeKeyHash = sl.P
        val localMap = sl.n()
        // The outer node's modifier comes from c.c, not from modifier, so the text field and icon
        // group share whatever space that modifier gives.
        val materialized = ComposeNodeHelper.S(nl, fillMaxWidth)
        val nodeFactory = ComposeUiNode.b
        val applier = sl.a
        sl.W()
        if (sl.O) {
            sl.m(nodeFactory)
        } else {
            sl.f0()
        }
        val setMeasurePolicy = ComposeUiNode.g
        ComposerSetter.h(nl, policy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.f
        ComposerSetter.h(nl, localMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.i
        // The key hash is written on the sl.O path or when the value read back from sl.I() differs
        // from the current one, and otherwise left alone. The icon group uses the same condition.
        if (sl.O || sl.I() != compositeKeyHash) {
            ComposerUpdate.y(compositeKeyHash, sl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.d
        ComposerSetter.h(nl, materialized, setModifier)
        val scope = ColumnScopeInstance.a
        // The 2.0f given here pairs with the 1.0f given to the icon group's modifier. Changing one
        // changes how the row is split between the field and the icons.
        val textFieldModifier = c.b(scope.a(modifier, 2.0f, false), 1.0f)
        val options = KeyboardOptions(0, null, 3, 6, 115)
        sl.S(-1774521196)
        val nextClickChanged = sl.g(nextClick)
        var o = sl.I()
        val empty = ComposerEmpty.a
        // A new lambda is built only when sl.g reports nextClick as changed or the slot read back
        // is ComposerEmpty.a. Otherwise the stored instance is reused, so KeyboardActions gets the
        // same reference across calls.
        if (nextClickChanged || o === empty) {
            o = { _: KeyboardActionScope -> nextClick() }
            sl.c0(o)
        }
        @Suppress("UNCHECKED_CAST")
        val keyboardAction = o as (KeyboardActionScope) -> Unit
        sl.r(false)
        // The same lambda fills all six slots, so whichever action the keyboard raises, the result
        // is onNextClick, and the KeyboardActionScope is ignored.
        val actions = KeyboardActions(keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction)
        // A new transformation is created on every call, and it only changes how cardNumber is
        // displayed, not the value passed to onValueChange.
        val visualTransformation = CardNumberVisualTransformation()
        val styles = ComposeUtils.H()
        val defaults = TextFieldDefaults.a
        // The app palette is evaluated in full; only some of its colors are used below
        ColorUtils.d(4294967295L)
        ColorUtils.d(4294769916L)
        ColorUtils.d(4294309365L)
        ColorUtils.d(4293322470L)
        ColorUtils.d(4290624957L)
        ColorUtils.d(4286743170L)
        ColorUtils.d(4287731353L)
        ColorUtils.d(4283387727L)
        // Only the ninth value of this sequence is kept. The calls around it are evaluated and
        // discarded.
        val darkGrayColor = ColorUtils.d(4281545523L)
        ColorUtils.d(4294967295L)
        ColorUtils.d(4278190080L)
        ColorUtils.d(4294376695L)
        ColorUtils.d(4293851887L)
        ColorUtils.d(4292145878L)
        ColorUtils.d(4289324204L)
        ColorUtils.d(4285058158L)
        ColorUtils.d(4283681114L)
        ColorUtils.d(4282292035L)
        ColorUtils.d(4280902957L)
        ColorUtils.d(4279843867L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294964438L)
        ColorUtils.d(4294896046L)
        ColorUtils.d(4294494543L)
        ColorUtils.d(4294890338L)
        ColorUtils.d(4293963310L)
        ColorUtils.d(4286540081L)
        ColorUtils.d(4283252765L)
        ColorUtils.d(4287661567L)
        ColorUtils.d(4294339824L)
        ColorUtils.d(4291922164L)
        ColorUtils.d(4292467161L)
        ColorUtils.d(4293388287L)
        ColorUtils.d(4280163870L)
        ColorUtils.d(4294278464L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4278601810L)
        BrushKt.x(4279551579L, 4290891865L, 1295793219)
        BrushKt.v(440846560, 441636984, 4278414265L)
        ColorUtils.d(4278240639L)
        ColorUtils.d(4294967295L)
        ColorUtils.d(4294769916L)
        ColorUtils.d(4294309365L)
        ColorUtils.d(4293322470L)
        ColorUtils.d(4290624957L)
        ColorUtils.d(4286743170L)
        ColorUtils.d(4287731353L)
        ColorUtils.d(4283387727L)
        ColorUtils.d(4281545523L)
        ColorUtils.d(4294967295L)
        ColorUtils.d(4278190080L)
        ColorUtils.d(4294376695L)
        ColorUtils.d(4293851887L)
        ColorUtils.d(4292145878L)
        ColorUtils.d(4289324204L)
        ColorUtils.d(4285058158L)
        // From the second sequence only the seventeenth value is kept, and it goes into the colors
        // as the third argument.
        val greenColor = ColorUtils.d(4283681114L)
        ColorUtils.d(4282292035L)
        ColorUtils.d(4280902957L)
        ColorUtils.d(4279843867L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294966255L)
        ColorUtils.d(4294964438L)
        ColorUtils.d(4294896046L)
        ColorUtils.d(4294494543L)
        ColorUtils.d(4294890338L)
        ColorUtils.d(4293963310L)
        ColorUtils.d(4286540081L)
        ColorUtils.d(4283252765L)
        ColorUtils.d(4287661567L)
        ColorUtils.d(4294339824L)
        ColorUtils.d(4291922164L)
        ColorUtils.d(4292467161L)
        ColorUtils.d(4293388287L)
        ColorUtils.d(4280163870L)
        ColorUtils.d(4294278464L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4294788152L)
        ColorUtils.d(4278601810L)
        BrushKt.x(4279551579L, 4290891865L, 1295793219)
        BrushKt.v(440846560, 441636984, 4278414265L)
        ColorUtils.d(4278240639L)
        val secondaryColor = ColorPalette.g
        val fallbackColor = ColorPalette.l
        // Two of the colors come from the first and second sequences above and the others from
        // ColorPalette. fallbackColor is passed twice.
        val colors = TextFieldDefaults.d(darkGrayColor, secondaryColor, greenColor, fallbackColor, fallbackColor, 0L, 0L, nl, 2097042)
        sl.S(-1774535447)
        val valueChangeChanged = sl.g(valueChange)
        var o1 = sl.I()
        // This slot follows the same reuse rule as the keyboard lambda, keyed on valueChange.
        if (valueChangeChanged || o1 === empty) {
            // The check uses the raw string length, so a pasted 19-character string is dropped as
            // a whole rather than cut to 16. The field then keeps showing the previous cardNumber,
            // because valueChange is never called.
            o1 = lambda@{ value: String ->
                // Input longer than 16 digits is ignored
                if (value.length > 16) {
                    return@lambda
                }
                valueChange(value)
            }
            sl.c0(o1)
        }
        @Suppress("UNCHECKED_CAST")
        val valueChangeAction = o1 as (String) -> Unit
        sl.r(false)
        // The label content is a LabelTextStyleLambda built with the key 654828646, so it reads
        // labelTextSize on its own.
        val label = ColorPalette2.Q(654828646, LabelTextStyleLambda(labelSize), nl)
        // The displayed text is always number, the caller's value, so the field can only change
        // through valueChangeAction leading the caller to pass a new cardNumber.
        TextField.a(
            number,
            valueChangeAction,
            textFieldModifier,
            false,
            false,
            styles.i,
            label,
            null,
            null,
            null,
            false,
            visualTransformation,
            options,
            actions,
            true,
            0,
            0,
            source,
            null,
            colors,
            nl,
            1572864,
            24960,
            362392,
        )
        val fillWidth = c.b(modifier, 1.0f)
        val spacing = 8f
        // The icon group gets 1.0f and true, where the text field got 2.0f and false. spacing (8f)
        // is also used as the size of the gap element between the icon and the button.
        val iconColumnModifier = scope.a(androidx.compose.foundation.layout.a.l(fillWidth, spacing, 0.0f, 2), 1.0f, true)
        // The second node block repeats the outer block's steps with Alignments.b in place of
        // Alignments.g. It reuses nodeFactory and the three setters captured earlier.
        val iconPolicy = BoxPolicies.b(Alignments.b, verticalAlignment, nl, 6)
        val iconKeyHash = sl.P
        val iconLocalMap = sl.n()
        val iconMaterialized = ComposeNodeHelper.S(nl, iconColumnModifier)
        sl.W()
        if (sl.O) {
            sl.m(nodeFactory)
        } else {
            sl.f0()
        }
        ComposerSetter.h(nl, iconPolicy, setMeasurePolicy)
        ComposerSetter.h(nl, iconLocalMap, setLocalMap)
        if (sl.O || sl.I() != iconKeyHash) {
            ComposerUpdate.y(iconKeyHash, sl, iconKeyHash, setCompositeKeyHash)
        }
        ComposerSetter.h(nl, iconMaterialized, setModifier)
        val endAlignment = AlignmentCompanion.q
        // The icon and the scan button are both placed with endAlignment, so they line up on the
        // same edge of the group.
        val iconModifier = scope.b(modifier, endAlignment)
        // Visibility comes from the cardIconVisible state, and the content lambda is created with
        // the key -404408058. The icon can therefore appear or disappear without rebuilding the
        // text field.
        androidx.compose.animation.a.c(
            PaymentComponentKt.cardIconVisible(iconVisible),
            iconModifier,
            null,
            null,
            null,
            ColorPalette2.Q(-404408058, AnimatedCardIconLambda(cardTypeResId), nl),
            nl,
            1572870,
            28
        )
        // This element sized with spacing sits between the animated icon and the scan button, so
        // the two never touch.
        ColorResolver.d(nl, c.m(modifier, spacing))
        PaymentComponentKt.ScanCardButton(scanCardClick, scope.b(modifier, endAlignment), nl, 0, 0)
        // The first sl.r(true) belongs to the icon group and the second to the outer node. Their
        // order must mirror the order in which the blocks began.
        sl.r(true)
        sl.r(true)
    }

    /**
     * Draws the icon for the current card type. It needs the AnimatedVisibilityScope receiver only
     * to satisfy the content signature and never reads it.
     */
    private class AnimatedCardIconLambda(
        private val currentCardTypeResId: MutableState,
    ) : Function3 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            // The untyped arguments are cast directly, so any other argument types fail with
            // ClassCastException rather than being skipped.
            invoke(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
            return Unit
        }

        fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, nl: Composer, i: Int) {
            // The state is read through PaymentComponentKt on every call, so the drawn icon
            // follows each change to currentCardTypeResId.
            val iconRes = PaymentComponentKt.currentCardTypeResId(currentCardTypeResId)
            // -1 means no card type has been recognized yet
            if (iconRes != -1) {
                // For any value other than -1, the state is read again and the result is loaded
                // with PainterResources.S and drawn with no description or modifier.
                ComposeRememberHelper.d(
                    PainterResources.S(PaymentComponentKt.currentCardTypeResId(currentCardTypeResId), nl, 0),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    nl,
                    56,
                    124
                )
            }
        }
    }

    /**
     * Draws the field's label from the OrderPaymentCardNumber string, with its size tied to the
     * labelTextSize state.
     */
    private class LabelTextStyleLambda(
        private val labelTextSize: State<*>,
    ) : Function2<Composer, Int, Unit> {
        override fun invoke(nl: Composer, i: Int) {
            // This is the same mask check as in the outer invoke. For example, i = 2 can end
            // early, while i = 6 gives 6 and 11 = 2 and so can end early too.
            if ((i and 0xb) == 2) {
                val sl2 = nl as Composer
                if (sl2.z()) {
                    sl2.M()
                    return
                }
            }
            val orderPaymentCardNumber = StringResources.b(RateTextKeys.OrderPaymentCardNumber, emptyArray(), nl)
            val styles = ComposeUtils.H()
            // The size is read from state here, so any change to labelTextSize changes the label
            // text size on the next call.
            val labelSize = TextUnitFactory.q(PaymentComponentKt.labelTextSize(labelTextSize), 4294967296L)
            // A copy of styles.p is made with only the size replaced, and the other style
            // properties are kept.
            val style = TextStyleCopier.c(styles.p, 0L, labelSize, null, null, null, 0L, 0, 0L, null, null, 16777213)
            // The app palette is evaluated in full; only the label color is used below
            ColorUtils.d(4294967295L)
            ColorUtils.d(4294769916L)
            ColorUtils.d(4294309365L)
            ColorUtils.d(4293322470L)
            // Only the fifth value of the sequence is kept as the label color. The rest are
            // evaluated and dropped.
            val labelColor = ColorUtils.d(4290624957L)
            ColorUtils.d(4286743170L)
            ColorUtils.d(4287731353L)
            ColorUtils.d(4283387727L)
            ColorUtils.d(4281545523L)
            ColorUtils.d(4294967295L)
            ColorUtils.d(4278190080L)
            ColorUtils.d(4294376695L)
            ColorUtils.d(4293851887L)
            ColorUtils.d(4292145878L)
            ColorUtils.d(4289324204L)
            ColorUtils.d(4285058158L)
            ColorUtils.d(4283681114L)
            ColorUtils.d(4282292035L)
            ColorUtils.d(4280902957L)
            ColorUtils.d(4279843867L)
            ColorUtils.d(4294966255L)
            ColorUtils.d(4294966255L)
            ColorUtils.d(4294964438L)
            ColorUtils.d(4294896046L)
            ColorUtils.d(4294494543L)
            ColorUtils.d(4294890338L)
            ColorUtils.d(4293963310L)
            ColorUtils.d(4286540081L)
            ColorUtils.d(4283252765L)
            ColorUtils.d(4287661567L)
            ColorUtils.d(4294339824L)
            ColorUtils.d(4291922164L)
            ColorUtils.d(4292467161L)
            ColorUtils.d(4293388287L)
            ColorUtils.d(4280163870L)
            ColorUtils.d(4294278464L)
            ColorUtils.d(4294788152L)
            ColorUtils.d(4294788152L)
            ColorUtils.d(4278601810L)
            ColorUtils.d(4279551579L)
            ColorUtils.d(4290891865L)
            ColorUtils.b(1295793219)
            ColorUtils.b(440846560)
            ColorUtils.b(441636984)
            ColorUtils.d(4278414265L)
            ColorUtils.d(4278240639L)
            // The text call gets the color both as an argument and through the copied style. Its
            // size comes only from the style, whose font size was replaced above.
            TextComposable.b(
                orderPaymentCardNumber,
                null,
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                nl,
                0,
                0,
                65530
            )
        }
    }
}
