@file:JvmName("CheckoutDropOffOptionComponentKt")

package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.foundation.a
import androidx.compose.foundation.layout.VerticalAlignElement

import kz.zenleria.arbuzkz.R

import unnamed.Alignment
import unnamed.AnimationSpecKt
import unnamed.BoxLayout
import unnamed.BoxMeasurePolicy
import unnamed.ChangedFlagsUtil
import unnamed.ColorUtils
import unnamed.ComposeButtonsRow
import unnamed.ComposeUiInsertion
import unnamed.ComposeUiSetter
import unnamed.ComposeUiSetters
import unnamed.ComposedModifier
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.Dividers
import androidx.compose.foundation.layout.Arrangement as Dp
import unnamed.GradientStops
import unnamed.IconBox
import unnamed.ModifierCompanion
import unnamed.RoundedShape
import unnamed.StringBuilderPairs
import unnamed.TextDefaults
import unnamed.TextField
import unnamed.end
import unnamed.isSkipping
/**
 * Draws a full-width clickable row with the delivery icon, the title, a trailing arrow and a
 * divider. Tapping anywhere in the box calls onDropOffOptionSelect.
 */
fun DropOffOptionComponent(title: String, onDropOffOptionSelect: Function0<Unit>, nl: Composer, i2: Int) {
    var i: Int
    val sl = nl as ComposerImpl
    // This restart group must be closed by endRestartGroup below on both the drawn and the skipped
    // path.
    sl.startRestartGroup(-626973567)
    // Bits 14 carry the title's change state: 4 means changed, 2 means unchanged.
    if ((i2 and 14) == 0) {
        i = (if (sl.changed(title)) 4 else 2) or i2
    } else {
        i = i2
    }
    // Bits 112 carry the callback's change state, compared by instance: 32 means changed, 16 means
    // unchanged.
    if ((i2 and 112) == 0) {
        i = i or (if (sl.changedInstance(onDropOffOptionSelect)) 32 else 16)
    }
    // The content is skipped only when the masked flags equal 18 and the composer can skip. For
    // example, an unchanged title gives 2 and an unchanged callback gives 16, so 2 or 16 = 18 and
    // 18 and 91 = 18, which allows the skip.
    if ((i and 91) != 18 || !sl.isSkipping()) {
        val companion = ModifierCompanion.INSTANCE
        val fillWidthModifier = androidx.compose.foundation.layout.c.d(companion, 1.0f)
        // Outer column
        val columnPolicy = BoxLayout.a(Dp.Top, Alignment.Start, sl, 0)
        val columnKeyHash = sl.compoundKeyHash
        val columnLocals = sl.currentCompositionLocalMap()
        val columnModifier = ComposedModifier.materialize(sl, fillWidthModifier)
        val nodeFactory = ComposeUiSetters.Constructor
        // Each reusable node is created while inserting and reused otherwise. Its setters must run
        // in this order before its children are emitted.
        sl.startReusableNode()
        if (sl.inserting) {
            sl.createNode(nodeFactory)
        } else {
            sl.useNode()
        }
        val setMeasurePolicy = ComposeUiSetters.SetMeasurePolicy
        ComposeUiSetter.set(sl, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiSetters.SetCompositionLocals
        ComposeUiSetter.set(sl, columnLocals, setCompositionLocals)
        val setKeyHash = ComposeUiSetters.SetCompositeKeyHash
        // The key hash is rewritten only on insert or when the remembered value differs, which
        // avoids redundant updates.
        if (sl.inserting || sl.rememberedValue() != columnKeyHash) {
            ComposeUiInsertion.updateCompositeKeyHash(columnKeyHash, sl, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiSetters.SetModifier
        ComposeUiSetter.set(sl, columnModifier, setModifier)
        // Clickable box holding the option row, the arrow and the divider
        val clickableModifier = a.c(
            StringBuilderPairs.fillMaxWidthAfterSpacer(companion, 12, sl, companion, 1.0f),
            RoundedShape.rememberInteractionSource(sl), AnimationSpecKt.ripple(0.0f, 7, 0L), false, null,
            onDropOffOptionSelect, 28
        )
        // The box stacks its children; each one is placed by its own alignment.
        val boxPolicy = BoxMeasurePolicy.maybeCached(Alignment.TopStart, false)
        val boxKeyHash = sl.compoundKeyHash
        val boxLocals = sl.currentCompositionLocalMap()
        val boxModifier = ComposedModifier.materialize(sl, clickableModifier)
        sl.startReusableNode()
        if (sl.inserting) {
            sl.createNode(nodeFactory)
        } else {
            sl.useNode()
        }
        ComposeUiSetter.set(sl, boxPolicy, setMeasurePolicy)
        ComposeUiSetter.set(sl, boxLocals, setCompositionLocals)
        if (sl.inserting || sl.rememberedValue() != boxKeyHash) {
            ComposeUiInsertion.updateCompositeKeyHash(boxKeyHash, sl, boxKeyHash, setKeyHash)
        }
        ComposeUiSetter.set(sl, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b.a
        val rowAligned = boxScope.a(companion, Alignment.CenterStart)
        val padding = 16f
        // The same 16 is used later for the arrow's padding and for the divider inset, so changing
        // it here moves all three.
        val rowPadded = androidx.compose.foundation.layout.a.j(rowAligned, padding)
        val iconSpacing = 14f
        // Sets a 14 gap between the icon and the title.
        val rowPolicy = TextDefaults.rowPolicy(Dp.spacedBy(iconSpacing), Alignment.Top, sl, 6)
        val rowKeyHash = sl.compoundKeyHash
        val rowLocals = sl.currentCompositionLocalMap()
        val rowModifier = ComposedModifier.materialize(sl, rowPadded)
        sl.startReusableNode()
        if (sl.inserting) {
            sl.createNode(nodeFactory)
        } else {
            sl.useNode()
        }
        ComposeUiSetter.set(sl, rowPolicy, setMeasurePolicy)
        ComposeUiSetter.set(sl, rowLocals, setCompositionLocals)
        if (sl.inserting || sl.rememberedValue() != rowKeyHash) {
            ComposeUiInsertion.updateCompositeKeyHash(rowKeyHash, sl, rowKeyHash, setKeyHash)
        }
        ComposeUiSetter.set(sl, rowModifier, setModifier)
        val iconAlignment = Alignment.CenterVertically
        val element = VerticalAlignElement(iconAlignment)
        // The icon has no content description and is centered vertically within the row.
        IconBox.icon(ComposeButtonsRow.painterResource(R.drawable.ic_delivery, sl, 0), null, element, 0L, sl, 56, 8)
        val typography = ComposeUiInsertion.typography(4294967295L, 4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        // The title color is picked from this palette pass.
        val titleColor = ColorUtils.color(4281545523L)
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
        GradientStops.colors(4279551579L, 4290891865L, 1295793219)
        GradientStops.intColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        TextField.text(
            title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            typography.bodyStyle, sl, i and 14, 3120, 55290
        )
        // Closes the row node; the arrow and divider that follow are children of the box.
        sl.end(true)
        val nextIconModifier = boxScope.a(androidx.compose.foundation.layout.a.j(companion, padding), Alignment.CenterEnd)
        val nextIcon = ComposeButtonsRow.painterResource(R.drawable.icons_system_next, sl, 0)
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        val nextIconColor = ColorUtils.color(4281545523L)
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
        GradientStops.colors(4279551579L, 4290891865L, 1295793219)
        GradientStops.intColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        IconBox.icon(nextIcon, null, nextIconModifier, nextIconColor, sl, 56, 0)
        // Divider starts after the icon, its spacing and the row padding
        val dividerModifier = androidx.compose.foundation.layout.a.n(
            boxScope.a(companion, Alignment.BottomStart), 24 + iconSpacing + padding, padding, padding, 0.0f, 8
        )
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        val dividerColor = ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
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
        GradientStops.colors(4279551579L, 4290891865L, 1295793219)
        GradientStops.intColors(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // The divider color is taken from the third value of its pass.
        Dividers.horizontalDivider(dividerModifier, dividerColor, 0.0f, 0.0f, sl, 0, 12)
        // The first call closes the box and the second closes the outer column. Both must match
        // the startReusableNode calls above.
        sl.end(true)
        sl.end(true)
    } else {
        sl.skipToGroupEnd()
    }
    val scope = sl.endRestartGroup()
    if (scope != null) {
        // The scope is absent when nothing read state. Otherwise recomposition reruns the function
        // with the same arguments, and bit 1 is set in the flags passed through.
        scope.updateScope = { composer: Composer, _: Int ->
            DropOffOptionComponent(title, onDropOffOptionSelect, composer, ChangedFlagsUtil.updateChangedFlags(i2 or 1))
        }
    }
}
