/*
 * Renders one lazy-list entry of the catalog. It reads the root category at the given index, shows
 * its name as padded text and then shows that category's subcategory list. The generic
 * four-argument invoke unboxes its arguments and hands them to the typed overload. That overload
 * folds the scope and index change checks into a dirty mask and may skip the whole body. Otherwise
 * it opens a replace group and closes it at the end. The click callback goes unchanged to
 * SubcategoryList, next to a CatalogCategoryProvider that holds the chosen category.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.catalog.domain.entity.Category

import unnamed.ColorPalette
import unnamed.ColorUtils
import unnamed.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Lambda
import unnamed.ModifierRoot
import unnamed.TextComposable

class CatalogComponentsCatalogDataContentLambdaLambdaInlinedItemsDefaultClosure7x6x4(
    private val items: List<Any>,
    private val onSubCategoryClick: (Category, Boolean) -> Unit
) : Lambda(4), Function4 {

    /**
     * Casts each boxed argument to its concrete type, so a scope that is not a LazyItemScope, or
     * an index or flag that is not numeric, throws ClassCastException.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        var dirty = changed
        // Bits 0x6 of changed are zero when the caller gave no change information for scope, so
        // the composer is asked and sets 0x4 if scope changed or 0x2 if it did not.
        if ((changed and 0x6) == 0) {
            dirty = changed or if ((composer as Composer).changed(scope)) 0x4 else 0x2
        }
        // Index works the same way in bits 0x30: 0x20 if it changed, 0x10 if it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as Composer).changed(index)) 0x20 else 0x10
        }
        // Skipping is possible only when scope and index are both unchanged, bit 0x80 is set and
        // bit 0x1 is clear. For example, changed=0 with both unchanged gives dirty 0x12, which is
        // not 0x92, so the body runs.
        if ((dirty and 0x93) == 0x92) {
            val sl = composer as Composer
            if (sl.isSkipping()) {
                sl.skipToGroupEnd()
                return
            }
        }
        // Throws ClassCastException if the item is not a RootCategory, and
        // IndexOutOfBoundsException if index is outside items.
        val category = items[index] as Category.RootCategory
        val sl = composer as Composer
        // This group is opened here and closed by end(false) at the bottom. The early return above
        // must stay before this line so that every start is paired with an end.
        sl.startReplaceGroup(-1976432061)
        val modifier = ModifierRoot.INSTANCE
        val padding = 16f
        val paddedModifier = androidx.compose.foundation.layout.a.m(modifier, padding, padding, padding, 10f)
        val typography = ComposeUtils.typography()
        val text = category.name.text
        // Palette colors are evaluated here; only the text color is used
        ColorUtils.color(4294967295L)
        ColorUtils.color(4294769916L)
        ColorUtils.color(4294309365L)
        ColorUtils.color(4293322470L)
        ColorUtils.color(4290624957L)
        ColorUtils.color(4286743170L)
        ColorUtils.color(4287731353L)
        ColorUtils.color(4283387727L)
        val textColor = ColorUtils.color(4281545523L)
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
        ColorPalette.prepareColors(4279551579L, 4290891865L, 1295793219)
        ColorPalette.prepareColorRange(440846560, 441636984, 4278414265L)
        ColorUtils.color(4278240639L)
        // Draws the category name with paddedModifier, textColor and the text style taken from
        // typography.
        TextComposable.text(
            text, paddedModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            typography.textStyle, sl, 0, 3120, 55288
        )
        // The provider always returns this same category, so SubcategoryList shows the
        // subcategories of the item read above.
        SubcategoryList(CatalogCategoryProvider(category), onSubCategoryClick, sl, 0)
        // Closes the replace group opened before the text. Only the early-return path skips it,
        // and that path never opened the group.
        sl.end(false)
    }
}
