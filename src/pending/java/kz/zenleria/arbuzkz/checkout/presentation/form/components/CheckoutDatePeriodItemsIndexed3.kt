/*
 * Renders one item of a lazy list of shipping dates as a selectable chip button. The generic
 * Function4 entry unpacks the lazy item scope, the item index, the composer and the change flags,
 * then hands them to the typed invoke. When nothing has changed and the composer allows it, the
 * typed invoke skips the item. Otherwise it reads items[i], builds the title, decides whether this
 * date is the selected one, and passes the title, colors, padding and a new click handler to
 * ColoredTextButton. The selection lives in two MutableState fields shared with the enclosing
 * component: this class reads the date state and passes both states, the scope and onDateSelect to
 * the click handler.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import unnamed.ChipBackgroundColors
import unnamed.ChipContentColors
import unnamed.ColorUtils
import androidx.compose.runtime.MutableState
import unnamed.ComposeUiInsertion
import androidx.compose.runtime.Composer
import unnamed.GradientStops
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemKeyModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.PaddingValues
import unnamed.StringKey
import unnamed.StringResources
import unnamed.TaskScope
import unnamed.UtilityFunctions

/**
 * Holds the list being shown, the selected-date and selected-period states, the task scope and the
 * date callback. Every composed item reads these same instances, so a write to either state from
 * one item's click is seen by all items on their next composition.
 */
class CheckoutDatePeriodItemsIndexed3(
    private val items: List<ShippingDate>,
    private val selectedDateDelegate: MutableState<ShippingDate?>,
    private val coroutineScope: TaskScope,
    private val onDateSelect: Function1<ShippingDate, Unit>,
    private val selectedPeriodDelegate: MutableState<Int>
) : Lambda(4), Function4 {

    /**
     * Casts fail with ClassCastException if the arguments are not a LazyItemScope, a Number, a
     * Composer and a Number, in that order. Both numbers are narrowed with toInt, and the result
     * is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, i: Int, composer: Composer, i2: Int) {
        val sl = composer as Composer
        var i3: Int
        // Builds the working flags i3 from i2. If i2 has none of the bits in 6, 4 is set when the
        // scope changed and 2 when it did not. If i2 has none of the bits in 48, 32 is set when
        // the index changed and 16 when it did not.
        if ((i2 and 6) == 0) {
            i3 = (if (sl.changed(scope)) 4 else 2) or i2
        } else {
            i3 = i2
        }
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (sl.changedInt(i)) 32 else 16)
        }
        // Worked case: with i2 = 128, an unchanged scope and an unchanged index, i3 = 128 | 2 | 16
        // = 146, and 146 and 147 = 146, so the item is skipped if the composer is skipping. With
        // i2 = 0 the same path gives 18, which does not match, so the item is composed. The early
        // return comes before any group is opened, so no end call is owed.
        if ((i3 and 147) == 146 && sl.isSkipping()) {
            sl.skipToGroupEnd()
            return
        }
        // Throws IndexOutOfBoundsException if the lazy list asks for an index outside items, so
        // the list's item count must come from this same list.
        val shippingDate = items[i]
        // Two replace groups are opened here. The inner one, which wraps only the title
        // computation, is closed at the first end(false), and the outer one is closed by the
        // end(false) at the bottom. Every start must be matched before the method returns.
        sl.startReplaceGroup(-968700861)
        sl.startReplaceGroup(-1139627995)
        // For a date marked isToday, the title is the localized Today string, then ", ", then
        // getTodayTitle(date); if the string resolves to "Today" and getTodayTitle returns X, the
        // title is "Today, X". Any other date uses periodDateTitle(date) alone.
        val title = if (shippingDate.isToday)
            ComposeUiInsertion.concat(
                StringResources.getString(StringKey.Today, arrayOf<Any>(), sl), ", ",
                getTodayTitle(shippingDate.date)
            )
        else
            periodDateTitle(shippingDate.date)
        sl.end(false)
        // The modifier is built from the item index i, so it follows the item's position in items
        // rather than its date.
        val modifier = LazyItemKeyModifiers.forIndex(ModifierCompanion.INSTANCE, i)
        val date = shippingDate.date
        val selectedDate = `CheckoutDatePeriodComponent$lambda$10$lambda$1`(selectedDateDelegate)
        // Selection is matched by date, not by ShippingDate instance, so another ShippingDate
        // object carrying the same date still shows as selected.
        val isSelected = date == selectedDate?.date
        val isActive = shippingDate.isActive
        // Padding of 12 applies to all four sides. It and the spacing of 8 go unchanged into
        // ColoredTextButton.
        val padding = 12f
        val paddingValues = PaddingValues(padding, padding, padding, padding)
        val spacing = 8f
        // Each palette pass evaluates the whole color set; only one entry is kept.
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
        // This value is kept as the selected-chip background and becomes the first argument of
        // ChipBackgroundColors.
        val selectedBackground = ColorUtils.color(4283681114L)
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
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        // This value is kept as the unselected background and becomes the second argument of
        // ChipBackgroundColors.
        val background = ColorUtils.color(4294309365L)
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
        val backgroundColors = ChipBackgroundColors(selectedBackground, background)
        // This value is kept as the selected content color and becomes the first argument of
        // ChipContentColors.
        val selectedContent = ColorUtils.color(4294967295L)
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
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        // This value is kept as the normal content color and becomes the second argument of
        // ChipContentColors.
        val content = ColorUtils.color(4281545523L)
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
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        // This value is kept as the third content color and becomes the last argument of
        // ChipContentColors.
        val disabledContent = ColorUtils.color(4290624957L)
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
        val contentColors = ChipContentColors(selectedContent, content, disabledContent)
        // Copies the fields into locals so the click handler built below receives these exact
        // instances together with this item's shippingDate.
        val taskScope = coroutineScope
        val onSelect = onDateSelect
        val dateState = selectedDateDelegate
        val periodState = selectedPeriodDelegate
        // A new click handler object is made on each composition of the item and bound to this
        // item's shippingDate. isSelected is the second argument, and isActive goes in the sixth
        // slot, separate from selection, so an inactive date can still show as selected. The
        // composer and three fixed int flags follow the modifier.
        UtilityFunctions.ColoredTextButton(
            title, isSelected,
            `CheckoutDatePeriodComponentKt$CheckoutDatePeriodComponent$1$1$2$1`(taskScope, shippingDate, onSelect, dateState, periodState),
            false, null, isActive, false, spacing, null, backgroundColors, contentColors, null, paddingValues, modifier,
            sl, 12582912, 384, 2392
        )
        // Closes the outer group opened before the title was built. Any early return added between
        // the two would have to close both groups first.
        sl.end(false)
    }
}
