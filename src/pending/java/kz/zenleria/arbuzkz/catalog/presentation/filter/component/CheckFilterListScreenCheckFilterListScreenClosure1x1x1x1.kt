/*
 * Draws one entry of a lazy list, chosen by index: it reads the DisplayData at that index from the
 * shared state list and shows either a header text for a FirstLetter entry or a CheckValue row for
 * a Values entry. The class is a function object that holds the list and the selection callback;
 * the lazy list calls invoke with the item scope, the index, the composer and the change flags.
 * Each branch opens and closes its own replace group under a distinct key. Any other DisplayData
 * kind throws.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import unnamed.FoundationA as a

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.presentation.filter.DisplayData

import unnamed.ChangedFlagsUtil
import unnamed.ComposeOutlines
import androidx.compose.runtime.Composer
import unnamed.GradientStops
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.RoundedShape
import unnamed.StateList
import unnamed.TextAlignment
import unnamed.TextColors
import unnamed.TextField

/**
 * Item content of the check filter list: shows either a first-letter header
 * or a selectable filter value.
 */
internal class CheckFilterListScreenCheckFilterListScreenClosure1x1x1x1(
    private val displayData: StateList<DisplayData>,
    private val onSelectFilter: (Filter.CheckFilter.Value) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0x70 of changed describe the index; when they are zero the composer compares index
        // with its stored value and adds 32 if it differs or 16 if not, so changed = 0 with an
        // unchanged index gives dirty = 16.
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if ((composer as Composer).changedInt(index)) 32 else 16)
        } else {
            changed
        }
        // Skip the item when its index has not changed and recomposition may be skipped
        if ((dirty and 0x2d1) == 144) {
            // The mask 0x2d1 keeps bits 0x1, 0x10, 0x40, 0x80 and 0x200, and 144 requires exactly
            // 0x10 and 0x80 set, so a dirty value of 16 alone does not reach this check.
            val composerImpl = composer as Composer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The runtime type of this entry picks the branch below, and each branch needs its own
        // group key.
        val data = displayData.get(index)
        if (data is DisplayData.FirstLetter) {
            val composerImpl = composer as Composer
            // This group must be closed by the end(false) call after the text, and its key must
            // differ from the Values branch key, -1804714363.
            composerImpl.startReplaceGroup(-112111353)
            val value = data.value
            val textStyles = ChangedFlagsUtil.typography()
            val fullWidth = androidx.compose.foundation.layout.c.d(ModifierCompanion, 1.0f)
            // Palette colors are evaluated; only the header background is used
            TextColors.color(4294967295L)
            // Of all the colors computed here, only this value is kept; it is passed with
            // fullWidth and RoundedShape.backgroundShape into the header's modifier chain.
            val backgroundColor = TextColors.color(4294769916L)
            TextColors.color(4294309365L)
            TextColors.color(4293322470L)
            TextColors.color(4290624957L)
            TextColors.color(4286743170L)
            TextColors.color(4287731353L)
            TextColors.color(4283387727L)
            TextColors.color(4281545523L)
            TextColors.color(4294967295L)
            TextColors.color(4278190080L)
            TextColors.color(4294376695L)
            TextColors.color(4293851887L)
            TextColors.color(4292145878L)
            TextColors.color(4289324204L)
            TextColors.color(4285058158L)
            TextColors.color(4283681114L)
            TextColors.color(4282292035L)
            TextColors.color(4280902957L)
            TextColors.color(4279843867L)
            TextColors.color(4294966255L)
            TextColors.color(4294966255L)
            TextColors.color(4294964438L)
            TextColors.color(4294896046L)
            TextColors.color(4294494543L)
            TextColors.color(4294890338L)
            TextColors.color(4293963310L)
            TextColors.color(4286540081L)
            TextColors.color(4283252765L)
            TextColors.color(4287661567L)
            TextColors.color(4294339824L)
            TextColors.color(4291922164L)
            TextColors.color(4292467161L)
            TextColors.color(4293388287L)
            TextColors.color(4280163870L)
            TextColors.color(4294278464L)
            TextColors.color(4294788152L)
            TextColors.color(4294788152L)
            TextColors.color(4278601810L)
            GradientStops.colorTriple(4279551579L, 4290891865L, 1295793219)
            GradientStops.colorTripleFromInts(440846560, 441636984, 4278414265L)
            TextColors.color(4278240639L)
            // The header shows the entry's value in the footer text style from the app typography,
            // with TextAlignment(5).
            TextField.text(
                value,
                androidx.compose.foundation.layout.a.k(
                    a.b(fullWidth, backgroundColor, RoundedShape.backgroundShape),
                    16f,
                    4f,
                ),
                0L, 0L, null, null, null,
                0L, null, TextAlignment(5), 0L, 0, false, 0, 0, null,
                textStyles.footerTextStyle, composerImpl, 0, 0, 65020,
            )
            composerImpl.end(false)
        } else {
            if (data !is DisplayData.Values) {
                // Reached only for a DisplayData that is neither FirstLetter nor Values; the key
                // -1804735204 and the composer are passed to the thrown error.
                throw ComposeOutlines.noWhenBranchMatched(-1804735204, composer as Composer, false)
            }
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1804714363)
            val value = data.value
            // The click lambda hands this entry's filter value to onSelectFilter, so the selection
            // is decided by the caller.
            CheckValue(value, { onSelectFilter(data.value) }, composerImpl, 8)
            composerImpl.end(false)
        }
    }
}
