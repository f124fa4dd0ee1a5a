/*
 * Renders one entry of a lazy list of subcategories as a text button. The entry at the given index
 * supplies the label, taken from its name, and counts as selected when its id matches
 * selectedCategoryId. Before doing any work, invoke merges the caller's change flags with its own
 * checks of scope and index, and it may skip the whole entry. Three color objects (selected,
 * unselected and border) are built once per entry slot, remembered through the composer, and
 * passed to ColoredTextButton together with fixed spacing and padding. Clicking the button hands
 * that entry's Category to onSelect.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.tabs

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import unnamed.ChipColorsHolder
import unnamed.ColorUtils
import unnamed.ColoredTextButtonKt
import androidx.compose.runtime.Composer
import unnamed.ComposerConstants
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.PaddingValues
import unnamed.SelectedChipColors
import unnamed.StringProvider
import unnamed.UnselectedChipColors
import unnamed.UtilityFunctions

/**
 * Каждый элемент списка подкатегорий: [ColoredTextButtonKt.ColoredTextButton] с выделением выбранной.
 */
class SubCategoryTabListItemLambda(
    private val items: List<Category>,
    private val textProvider: StringProvider,
    private val selectedCategoryId: String,
    private val coroutineScope: CoroutineScope,
    private val onSelect: (Category) -> Unit,
) : Lambda(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The lazy list calls this once per shown index. changed carries the caller's flags for scope
     * and index, and the only result is the UI emitted through composer.
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts as the caller's flags and gains a bit for each argument the caller left
        // undecided, so the skip check below sees one combined state.
        var dirty = changed
        // When both low bits are clear, the caller did not say whether scope changed, so the
        // composer is asked: 4 is added if scope changed, 2 if it did not.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
        }
        // Index gets the same treatment in bits 16 and 32: the composer compares the int with the
        // value it stored last time, which gives 32 on a change and 16 otherwise.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Composer).changedInt(index)) 32 else 16)
        }
        // Skipping needs the masked bits to equal exactly 146, which is bits 128, 16 and 2: scope
        // unchanged, index unchanged and bit 128 set by the caller. Example: changed = 128 with
        // nothing new gives dirty = 128 or 2 or 16 = 146, so the entry may skip. If scope changed,
        // dirty = 148, which masks to 144, and the entry is redrawn. With changed = 0, dirty only
        // reaches 18 and never skips.
        if ((dirty and 0x93) == 146) {
            val skippingComposer = composer as Composer
            // Even when the flags match, the entry skips only while the composer is in skipping
            // mode. skipToGroupEnd then keeps the entry's earlier output.
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        // index must lie within items. Any other value throws IndexOutOfBoundsException before
        // this entry emits anything.
        val item = items[index]
        val composerImpl = composer as Composer
        // Opens the outer group, which the last end call closes. Every path past the early return
        // has to reach both end calls, or the groups become unbalanced.
        composerImpl.startReplaceGroup(1411088482)
        // The gap is passed to ColoredTextButton. A padding of 10f on every side adds 20 units to
        // both the width and the height of the button content.
        val buttonGap = 12f
        val itemPadding = 10f
        val contentPadding = PaddingValues(itemPadding, itemPadding, itemPadding, itemPadding)
        // The label is the category name resolved through textProvider, so the text shown depends
        // on that provider.
        val buttonText = item.name.getCategoryName(textProvider)
        // This is plain string equality. One entry is selected when ids are unique and one
        // matches. None is selected when selectedCategoryId matches no entry, and several are
        // selected if ids repeat.
        val selected = item.id == selectedCategoryId
        // Opens the inner group that holds the three remembered color objects. The first end call
        // closes it before the button is emitted.
        composerImpl.startReplaceGroup(1985198890)
        // rememberedValue returns the Empty marker the first time this slot is composed, so the
        // block below runs once per entry slot. Later recompositions reuse the stored object, even
        // when selected flips.
        var rememberedSelected = composerImpl.rememberedValue()
        // Empty is compared by identity with each remembered value to tell a fresh slot from a
        // filled one.
        val empty = ComposerConstants.Empty
        if (rememberedSelected === empty) {
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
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
            // containerColor is one of the results of this run of color calls and becomes the
            // background part of the selected colors.
            val containerColor = ColorUtils.color(4283681114L)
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
            UtilityFunctions.resolveColors(4279551579L, 4290891865L, 1295793219)
            UtilityFunctions.resolveMixedColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            // contentColor is taken from the second run and paired with containerColor in
            // SelectedChipColors.
            val contentColor = ColorUtils.color(4294309365L)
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
            UtilityFunctions.resolveColors(4279551579L, 4290891865L, 1295793219)
            UtilityFunctions.resolveMixedColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            rememberedSelected = SelectedChipColors(containerColor, contentColor)
            // Storing the object lets the next composition find it instead of Empty. Without this
            // step the colors would be rebuilt on every pass.
            composerImpl.updateRememberedValue(rememberedSelected)
        }
        // Remembered slots are read in order, so this cast holds only while the first slot always
        // receives SelectedChipColors. Reordering the three remember blocks would fail here with
        // ClassCastException.
        val selectedChipColors = rememberedSelected as SelectedChipColors
        // nextRememberedValue is given a key and the composer, and its result is compared with the
        // same Empty marker. On that marker the block builds and stores the border object.
        var rememberedBorder = UtilityFunctions.nextRememberedValue(1985204507, composerImpl, false)
        if (rememberedBorder === empty) {
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
            ColorUtils.color(4293322470L)
            ColorUtils.color(4290624957L)
            ColorUtils.color(4286743170L)
            ColorUtils.color(4287731353L)
            ColorUtils.color(4283387727L)
            ColorUtils.color(4281545523L)
            // borderColor is taken from this run and wrapped together with 6 in ChipColorsHolder.
            val borderColor = ColorUtils.color(4294967295L)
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
            UtilityFunctions.resolveColors(4279551579L, 4290891865L, 1295793219)
            UtilityFunctions.resolveMixedColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            rememberedBorder = ChipColorsHolder(borderColor, 6)
            // This is stored like the selected colors, so the border holder is built once per
            // entry slot.
            composerImpl.updateRememberedValue(rememberedBorder)
        }
        // The same positional rule applies: this second slot must keep holding ChipColorsHolder,
        // or the cast throws.
        val borderColors = rememberedBorder as ChipColorsHolder
        // The third remembered slot holds the colors for an unselected button, built the same way
        // as the selected ones, from a container color and a content color.
        var rememberedContainer = UtilityFunctions.nextRememberedValue(1985208774, composerImpl, false)
        if (rememberedContainer === empty) {
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            ColorUtils.color(4294309365L)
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
            val containerColor = ColorUtils.color(4283681114L)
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
            UtilityFunctions.resolveColors(4279551579L, 4290891865L, 1295793219)
            UtilityFunctions.resolveMixedColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            ColorUtils.color(4294967295L)
            ColorUtils.color(4294769916L)
            val contentColor = ColorUtils.color(4294309365L)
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
            UtilityFunctions.resolveColors(4279551579L, 4290891865L, 1295793219)
            UtilityFunctions.resolveMixedColors(440846560, 441636984, 4278414265L)
            ColorUtils.color(4278240639L)
            rememberedContainer = UnselectedChipColors(containerColor, contentColor)
            // This is stored so that later compositions read this object instead of Empty.
            composerImpl.updateRememberedValue(rememberedContainer)
        }
        // The cast depends on the third slot always receiving UnselectedChipColors.
        val containerColors = rememberedContainer as UnselectedChipColors
        // Closes the inner group after all three remembered values are read, so the button call
        // below sits only in the outer group.
        composerImpl.end(false)
        // Passes the label, the selected flag and the click callback first, then the 12f gap, the
        // unselected, selected and border colors, and the padding. The other values go through as
        // given. The callback is a new lambda that captures item on each call, so onSelect always
        // receives this entry's Category.
        ColoredTextButtonKt.ColoredTextButton(
            buttonText,
            selected,
            { onSelect(item) },
            false,
            null,
            false,
            false,
            buttonGap,
            containerColors,
            selectedChipColors,
            borderColors,
            null,
            contentPadding,
            null,
            composerImpl,
            14155776,
            384,
            10296,
        )
        // Closes the outer group opened at the start of the non-skipping path.
        composerImpl.end(false)
    }
}
