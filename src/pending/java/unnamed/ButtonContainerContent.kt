/*
 * Supplies a button's body as a three-argument function that composes a Row through direct
 * Composer calls. The Row holds optional leading content and a Box for the label area. invoke
 * casts its arguments to the RowScope, the Composer and the change flags, then either skips or
 * emits nested layout nodes in a fixed order. The Box shows an icon alone when text is blank, or a
 * column with the icon above the text; an indicator follows when icon is NoIcon. Every start call
 * is paired with an end, so group and node nesting must stay balanced after any change.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

/**
 * Holds the values captured for one button; checkedState.value is read during composition, so
 * Compose's snapshot tracking can recompose this body when the checked state changes.
 */
class ButtonContainerContent(
    val content: Function2<Composer, Int, Unit>?,
    val text: String,
    val colors: ButtonColors,
    val icon: IconType,
    val enabled: Boolean,
    val testTag: String,
    val checkedState: MutableState<Boolean>,
) : Function3 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val scope = p0 as RowScope
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        composer as Composer
        // When the masked change flags equal 16 and the composer allows skipping, the previously
        // emitted content is kept and none of the nodes below are rebuilt.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Start: Row with the leading content and the label area
            val modifier = ModifierCompanion
            // The Row policy spaces its children 8 apart; the leading content and the Box emitted
            // below become its children.
            val containerPolicy = RowLayout.measurePolicy(
                Alignments.spacedBy(8),
                AlignmentCompanion.verticalAlignment,
                composer,
                54
            )
            val compositeKeyHash = composer.compositeKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap()
            val extendedModifier = ComposeNodeHelper.materialize(composer, modifier)
            // The factory fetched here and the setters fetched below are reused for the Box and
            // column nodes, which differ only in policy, modifier and locals.
            val factory = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the node already at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setBoxPolicy = ComposeUiNode.setMeasurePolicy
            ComposerSetter.set(composer, containerPolicy, setBoxPolicy)
            val setBoxLocalMap = ComposeUiNode.setCompositionLocalMap
            ComposerSetter.set(composer, compositionLocalMap, setBoxLocalMap)
            val setBoxCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // unchanged recompositions skip this update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerUpdate.update(compositeKeyHash, composer, compositeKeyHash, setBoxCompositeKeyHash)
            }
            val setBoxModifier = ComposeUiNode.setModifier
            ComposerSetter.set(composer, extendedModifier, setBoxModifier)
            // The fixed-key group wraps the leading content, so it is opened and closed even when
            // content is null and the slot layout stays the same.
            composer.startReplaceGroup(21894344) // Leading content
            content?.invoke(composer, 0)
            composer.end(false)

            // Start: Box
            val innerBox = BoxKt.measurePolicy(AlignmentCompanion.boxAlignment, false)
            val innerCompositeKeyHash = composer.compositeKeyHash
            val innerCompositionLocalMap = composer.currentCompositionLocalMap()
            val innerExtendedModifier = ComposeNodeHelper.materialize(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, innerBox, setBoxPolicy)
            ComposerSetter.set(composer, innerCompositionLocalMap, setBoxLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerCompositeKeyHash) {
                ComposerUpdate.update(innerCompositeKeyHash, composer, innerCompositeKeyHash, setBoxCompositeKeyHash)
            }
            ComposerSetter.set(composer, innerExtendedModifier, setBoxModifier)
            // With blank text only the icon is shown, aligned inside the Box; otherwise the icon
            // and the label are stacked in a column.
            if (StringUtils.isBlank(text)) {
                composer.startReplaceGroup(-235430014) // Icon without text
                val alignModifier = androidx.compose.foundation.layout.b.a.a(modifier, AlignmentCompanion.alignment)
                AppStartupHelper.ButtonIcon(
                    alignModifier,
                    icon,
                    colors.contentColors,
                    checkedState.value as Boolean,
                    enabled,
                    testTag,
                    composer,
                    0,
                    0
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-235059006) // Start: Column with icon and text
                val columnModifier = androidx.compose.foundation.layout.b.a.a(modifier, AlignmentCompanion.alignment)

                val columnPolicy = BoxLayout.measurePolicy(
                    Alignments.defaultVertical,
                    AlignmentCompanion.horizontalAlignment,
                    composer,
                    0x30
                )
                val columnCompositeKeyHash = composer.compositeKeyHash
                val columnCompositionLocalMap = composer.currentCompositionLocalMap()
                val columnExtendedModifier = ComposeNodeHelper.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerSetter.set(composer, columnPolicy, setBoxPolicy)
                ComposerSetter.set(composer, columnCompositionLocalMap, setBoxLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnCompositeKeyHash) {
                    ComposerUpdate.update(columnCompositeKeyHash, composer, columnCompositeKeyHash, setBoxCompositeKeyHash)
                }
                ComposerSetter.set(composer, columnExtendedModifier, setBoxModifier)
                // Inside the column the icon gets no modifier of its own, because the column's
                // modifier already carries the alignment.
                AppStartupHelper.ButtonIcon(
                    null,
                    icon,
                    colors.contentColors,
                    checkedState.value as Boolean,
                    enabled,
                    testTag,
                    composer,
                    0,
                    1
                )
                AppStartupHelper.ButtonText(
                    icon,
                    text,
                    colors.contentColors,
                    checkedState.value as Boolean,
                    enabled,
                    composer,
                    0
                )
                // end(true) closes the column node, then end(false) closes the replace group
                // opened for this branch.
                composer.end(true) // End: Column
                composer.end(false)
            }

            // This group is opened whether or not the indicator appears, so both outcomes leave
            // the same group structure.
            composer.startReplaceGroup(685180843)
            // With NoIcon, an indicator drawn in the content color is added after the label area,
            // using a modifier built from 24f and the alignment.
            if (icon == NoIcon) {
                val spaceModifier = androidx.compose.foundation.layout.b.a.a(
                    androidx.compose.foundation.layout.c.m(modifier, 24f),
                    AlignmentCompanion.alignment
                )
                IconKt2.Indicator(
                    spaceModifier,
                    colors.contentColors.color,
                    3,
                    0L,
                    0,
                    composer,
                    384,
                    24
                )
            }

            // Closes the group above, the Box and the Row
            HashCombiner.endGroups(composer, false, true, true)
        }
        // Unit satisfies the function type's return value; the composed nodes are the real output.
        return Unit
    }
}
