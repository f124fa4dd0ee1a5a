package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ButtonContainerScope
import unnamed.ColorOutlines
import unnamed.ColorUtils
import unnamed.ComposableLambdas
import unnamed.ComposeUtils
import unnamed.Composer
import unnamed.ComposerImpl
import unnamed.ExpandableRow
import unnamed.FontStyleValue
import unnamed.HtmlTextViews
import unnamed.ModifierCompanion
import unnamed.TextComposable
import unnamed.TextStyleCopier
import unnamed.TextUnitFactory

/**
 * Expandable field that renders [htmlContent] as rich text.
 * A null `label` is shown as "".
 *
 * @param label       Section title shown in the collapsed row.
 * @param htmlContent HTML string to render inside the expandable body.
 * @param onToggle    Callback passed to the expandable row; defaults to no-op.
 */
fun HtmlProductInfoField(
    label: String?,
    htmlContent: String,
    onToggle: ((Boolean) -> Unit)?,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) {
    var toggle = onToggle
    val impl = composer as ComposerImpl
    // The group key identifies this function in the composition, and the restart scope set up at
    // the end recomposes only this call.
    impl.startRestartGroup(1690391353)
    var dirty: Int
    // Bit 1 of defaults means the caller omitted label, so its change bits are forced to the state
    // that counts as already settled.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // A result of 4 marks label as changed and 2 as unchanged; these are the label's slot
        // bits, which sit in the low three bits of dirty.
        dirty = (if (impl.changed(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // htmlContent occupies the next three-bit slot, so its flags are the label's values
        // shifted left by 3 (32 changed, 16 unchanged).
        dirty = dirty or (if (impl.changed(htmlContent)) 32 else 16)
    }
    val toggleDefault = defaults and 4
    if (toggleDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        // The lambda is compared by instance, not equality, so passing a fresh lambda on every
        // call defeats skipping.
        dirty = dirty or (if (impl.changedInstance(toggle)) 256 else 128)
    }
    // A value of 146 is the pattern where all three parameters are unchanged; only then, and only
    // while skipping, is the whole body skipped.
    if ((dirty and 0x2db) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        if (toggleDefault != 0) {
            // The default no-op is created only here in the non-skip branch, so an omitted
            // onToggle never reaches the expandable row as null.
            toggle = { _: Boolean -> }
        }
        ExpandableRow.ExpandableRowSimple(
            ComposableLambdas.composableLambda(1295172606, header@{ _: ButtonContainerScope, headerComposer: Composer, headerChanged: Int ->
                if ((headerChanged and 0x51) == 16) {
                    val headerImpl = headerComposer as ComposerImpl
                    if (headerImpl.skipping) {
                        headerImpl.skipToGroupEnd()
                        return@header
                    }
                }
                // A null label is shown as an empty title rather than failing.
                val text = label ?: ""
                val typography = ComposeUtils.typography()
                val fontSize = TextUnitFactory.sp(18)
                // Evaluates the whole palette; only one color is used.
                ColorUtils.color(4294967295L)
                ColorUtils.color(4294769916L)
                ColorUtils.color(4294309365L)
                ColorUtils.color(4293322470L)
                ColorUtils.color(4290624957L)
                ColorUtils.color(4286743170L)
                ColorUtils.color(4287731353L)
                val styleColor = ColorUtils.color(4283387727L)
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
                ColorOutlines.outlinedColors(4279551579L, 4290891865L, 1295793219)
                ColorOutlines.outlinedColorsReversed(440846560, 441636984, 4278414265L)
                ColorUtils.color(4278240639L)
                val fontStyle = FontStyleValue(0)
                // The title uses body1, whereas the nutrition label uses body2, both at 18 sp with
                // the same palette color.
                TextComposable.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleCopier.copyWith(
                        typography.body1, styleColor, fontSize, null, fontStyle, null, 0L, 0, 0L, null, null, 16777204
                    ),
                    headerComposer, 0, 0, 65534
                )
            }, impl),
            toggle,
            ComposableLambdas.composableLambda(1903396580, body@{ bodyComposer: Composer, bodyChanged: Int ->
                if ((bodyChanged and 0xb) == 2) {
                    val bodyImpl = bodyComposer as ComposerImpl
                    if (bodyImpl.skipping) {
                        bodyImpl.skipToGroupEnd()
                        return@body
                    }
                }
                val modifier = ModifierCompanion
                val padding = 16f
                HtmlTextViews.HtmlText(
                    androidx.compose.foundation.layout.a.m(modifier, padding, 6f, padding, padding),
                    htmlContent, 0, null, bodyComposer, 0, 12
                )
            }, impl),
            impl,
            ((dirty shr 3) and 0x70) or 0x186
        )
    }
    // The restart block captures the resolved toggle, so on recomposition a defaulted toggle keeps
    // the same no-op.
    val finalToggle = toggle
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = { restartComposer: Composer, _: Int ->
            HtmlProductInfoField(
                label, htmlContent, finalToggle, restartComposer,
                ComposeUtils.updateChangedFlags(changed or 1), defaults
            )
        }
    }
}
