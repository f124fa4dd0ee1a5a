/*
 * Draws one row of the lazy message sections list for a given index. It may draw a divider and
 * then always draws a MessageSectionItem for sections[index], whose click passes that section to
 * onSectionClicked. The notification flag, the section list and the callback are fixed when the
 * instance is built, so each row reads the values captured at that point. invoke first folds the
 * index into the changed flags and can return before drawing anything.
 */
package kz.zenleria.arbuzkz.messages.presentation.section

import unnamed.FoundationLayoutA as a
import unnamed.FoundationLayoutC as c
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import unnamed.ColorPalette
import unnamed.ColorUtils
import androidx.compose.runtime.Composer
import unnamed.Dividers
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion

internal class MessageSectionsScreenMessageSectionDataClosure1x1x1(
    private val isNotificationEnabled: Boolean,
    private val sections: List<MessageSection>,
    private val onSectionClicked: (MessageSection) -> Unit,
) : Function4 {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The index is folded in only when bits 0x70 of changed are all zero: it adds 32 if
        // composer.e(index) returns true and 16 otherwise. For example, changed 0 with e true
        // gives dirty 32, while changed 48 is kept as it is.
        val dirty = when {
            (changed and 0x70) == 0 -> changed or (if ((composer as Composer).e(index)) 32 else 16)
            else -> changed
        }

        // Drawing is skipped only when dirty masked with 0x2d1 equals 144 and z() returns true.
        // For example, dirty 144 (16 plus 128) passes the mask, and dirty 32 does not.
        if ((dirty and 0x2d1) == 144 && (composer as Composer).z()) {
            composer.M()
            return
        }

        val sl = composer as Composer
        sl.S(1991980088)
        // The divider is left out only above the first section while notifications are enabled
        val isDividerVisible = index != 0 || !isNotificationEnabled
        // Index 0 gets a divider only while notifications are off, and index 1 or higher always
        // gets one.
        if (isDividerVisible) {
            val modifier = a.l(c.d(ModifierCompanion.a, 1f), 16f, 0f, 2)
            ColorUtils.d(4294967295L)
            ColorUtils.d(4294769916L)
            // The third ColorUtils.d result here is the color that is passed to Dividers.b below.
            val color = ColorUtils.d(4294309365L)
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
            ColorPalette.x(4279551579L, 4290891865L, 1295793219)
            ColorPalette.v(440846560, 441636984, 4278414265L)
            ColorUtils.d(4278240639L)
            Dividers.b(modifier, color, 0f, 0f, sl, 6, 12)
        }

        sl.r(false)
        // index must lie within sections, since an index past the end throws
        // IndexOutOfBoundsException. The click lambda reads sections[index] again from the
        // captured list when it runs.
        MessageSectionItem(
            sections[index],
            { onSectionClicked(sections[index]) },
            sl,
            8,
        )
    }
}
