/*
 * Holds two composable lambdas, each built once and shared. lambda_1 draws a back icon with a
 * single palette tint. lambda_2 lays out a full-width column with one row per RemoteConfig.Key,
 * and each row holds the key name, a switch and a divider. Both drive the Composer by hand in the
 * same order: start a group or node, create it when inserting or reuse it otherwise, set its
 * measure policy, locals, key hash and modifier, then close groups in the reverse order of
 * opening. Each switch's state is remembered per row, and a toggle writes a local debug override
 * back to RemoteConfig.
 */
package kz.zenleria.arbuzkz.developer.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.core.config.RemoteConfig

import unnamed.AlignmentCompanion
import unnamed.Alignments
import unnamed.AnimatedScope
import unnamed.BoxLayout
import unnamed.ColorUtils
import unnamed.ComposableLambdaWrapper
import unnamed.ComposeNodeCompanion
import unnamed.ComposeRuntimeUtils
import androidx.compose.runtime.MutableState
import unnamed.ComposeUiInsertion
import unnamed.ComposeUiSetter
import unnamed.ComposerEmpty
import unnamed.DividerLine
import unnamed.EqualityPolicies
import unnamed.IconBox
import unnamed.ModifierCompanion
import unnamed.ModifierMaterializer
import unnamed.PainterResources
import unnamed.PaletteColors
import unnamed.RowWeights
import unnamed.TextDefaults
import unnamed.TextLabel
import unnamed.ToggleSwitch
import androidx.compose.runtime.Composer
import unnamed.isSkipping

/**
 * The lambdas are created when this object is first loaded, so every composition that uses them
 * receives the same instance.
 */
object ComposableSingletonsDeveloperOptionsScreenKt {
    // Back icon
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaWrapper(
        { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 2) {
                // The enclosing test decides whether skipping is possible: changed = 2 gives 2 and
                // 0b1011 = 2, so the skip check runs, while changed = 3 gives 3 and the icon is
                // always drawn.
                val sl = composer as Composer
                if (sl.isSkipping()) {
                    // skipToGroupEnd keeps what was emitted last time, and the return must follow
                    // it so nothing more is written into this group.
                    sl.skipToGroupEnd()
                    return@ComposableLambdaWrapper
                }
            }
            // The drawable is loaded through the current composer, so it is resolved within this
            // composition.
            val painter = PainterResources.painterResource(R.drawable.icons_system_back, composer, 0)
            // Theme palette; only one entry is used as the icon tint
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            val tint = ColorUtils.color(4281545523L)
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
            PaletteColors.combine(4279551579L, 4290891865L, 1295793219)
            PaletteColors.combineFromInts(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            // Only the painter and the chosen tint come from this lambda; every other argument is
            // a constant.
            IconBox.draw(painter, null, null, tint, composer, 56, 4)
        },
        566420707,
        false,
    )

    // List of remote config keys with a switch for each
    internal val lambda_2: Function3 = ComposableLambdaWrapper(
        { animatedScope: AnimatedScope, nl: Composer, _: Int ->
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The column spans the full width, and its arrangement and alignment come from the
            // shared Alignments and AlignmentCompanion values.
            val modifier = modifierCompanion.fillMaxWidth(1.0f)
            val measurePolicy = BoxLayout.measurePolicy(Alignments.columnArrangement, AlignmentCompanion.columnAlignment, nl, 0)
            val sl = nl as Composer
            // The key hash and local map are read before the node starts, so they belong to this
            // position in the composition.
            val compoundKeyHash = sl.compoundKeyHash
            val localValues = sl.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(nl, modifier)
            val nodeFactory = ComposeNodeCompanion.nodeFactory
            val applier = sl.applier
            // startReusableNode must come first: a new node is created only while inserting, and
            // otherwise the existing node is reused and only updated by the setters below.
            sl.startReusableNode()
            if (sl.inserting) {
                sl.createNode(nodeFactory)
            } else {
                sl.useNode()
            }
            ComposeUiSetter.set(nl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
            ComposeUiSetter.set(nl, localValues, ComposeNodeCompanion.setLocalValues)
            val setKeyHash = ComposeNodeCompanion.setKeyHash
            // The key hash is written on first insertion or when the remembered hash differs;
            // otherwise the write is skipped.
            if (sl.inserting || sl.rememberedValue() != compoundKeyHash) {
                ComposeUiInsertion.applyKeyHash(compoundKeyHash, sl, compoundKeyHash, setKeyHash)
            }
            ComposeUiSetter.set(nl, materialized, ComposeNodeCompanion.setModifier)
            // This group wraps the loop, so the number of rows may change between compositions; it
            // is closed right after the loop.
            sl.startReplaceableGroup(-774799374)
            // Rows follow the declaration order of RemoteConfig.Key; with no entries the column
            // node is emitted with no children.
            for (key in RemoteConfig.Key.entries) {
                sl.startReplaceableGroup(-438551576)
                // On first composition the slot holds ComposerEmpty, so the state is seeded from
                // RemoteConfig.getBoolean(key) and stored. Later compositions reuse that stored
                // state, so the switch does not re-read RemoteConfig while the row stays composed.
                var nextSlot: Any? = sl.rememberedValue()
                val composerEmpty = ComposerEmpty.EMPTY
                if (nextSlot === composerEmpty) {
                    nextSlot = ComposeRuntimeUtils.mutableStateOf(RemoteConfig.getBoolean(key), EqualityPolicies.DEFAULT)
                    sl.updateValue(nextSlot)
                }
                val checked: MutableState<Boolean> = nextSlot as MutableState<Boolean>
                sl.endReplaceableGroup(false)
                // The same 16 dp pads the whole row and, horizontally, the label.
                val padding = 16.dp
                val rowModifier = modifierCompanion.fillMaxWidth(1.0f).padding(padding)
                val rowMeasurePolicy = TextDefaults.measurePolicy(Alignments.rowArrangement, AlignmentCompanion.rowAlignment, nl, 48)
                val rowKeyHash = sl.compoundKeyHash
                val rowLocalValues = sl.currentCompositionLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(nl, rowModifier)
                val rowNodeFactory = ComposeNodeCompanion.nodeFactory
                // The row node follows the same start, create-or-reuse and set sequence as the
                // column node.
                sl.startReusableNode()
                if (sl.inserting) {
                    sl.createNode(rowNodeFactory)
                } else {
                    sl.useNode()
                }
                ComposeUiSetter.set(nl, rowMeasurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                ComposeUiSetter.set(nl, rowLocalValues, ComposeNodeCompanion.setLocalValues)
                val rowSetKeyHash = ComposeNodeCompanion.setKeyHash
                if (sl.inserting || sl.rememberedValue() != rowKeyHash) {
                    ComposeUiInsertion.applyKeyHash(rowKeyHash, sl, rowKeyHash, rowSetKeyHash)
                }
                ComposeUiSetter.set(nl, rowMaterialized, ComposeNodeCompanion.setModifier)
                // The label gets weight 1 with fill, so it takes the width the switch leaves free.
                TextLabel.render(
                    key.name,
                    RowWeights.INSTANCE.weight(modifierCompanion, 1.0f, true).padding(horizontal = padding),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    nl, 0, 0, 131068,
                )
                // Read once per composition; writing checked.value later invalidates this scope,
                // so the switch is redrawn with the new value.
                val booleanValue: Boolean = checked.value
                sl.startReplaceableGroup(2132623346)
                // The toggle lambda is rebuilt only on first composition or when key differs from
                // the remembered one; otherwise the stored instance is reused.
                val changed = sl.changed(key)
                var onToggle: Any? = sl.rememberedValue()
                if (changed || onToggle === composerEmpty) {
                    // The value passed to the lambda is ignored. The state flips itself, and the
                    // stored override is the negation of RemoteConfig's current value, so the two
                    // stay in step only if they started equal. For example, with getBoolean(key) =
                    // false, checked goes from false to true and the override becomes true.
                    onToggle = { _: Boolean ->
                        checked.value = !checked.value
                        RemoteConfig.setLocalBooleanForDebug(key, !RemoteConfig.getBoolean(key))
                        Unit
                    }
                    sl.updateValue(onToggle)
                }
                sl.endReplaceableGroup(false)
                // The slot stores Any?, so the remembered lambda is cast back to Function1 before
                // it is passed.
                ToggleSwitch.render(0, 45, nl, null, null, null, onToggle as Function1<Boolean, Unit>, booleanValue, false)
                // Ends the row's group before the divider, so the divider is emitted as the row's
                // sibling in the column rather than inside the row.
                sl.endReplaceableGroup(true)
                // Theme palette; only one entry is used as the divider color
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
                PaletteColors.combine(4279551579L, 4290891865L, 1295793219)
                PaletteColors.combineFromInts(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                // A divider follows every row, including the last one.
                DividerLine.render(null, dividerColor, 0.0f, 0.0f, nl, 0, 13)
            }
            // Closes the loop group first and then the column group, mirroring the order in which
            // they were opened.
            sl.endReplaceableGroup(false)
            sl.endReplaceableGroup(true)
        },
        -489041210,
        false,
    )
}
