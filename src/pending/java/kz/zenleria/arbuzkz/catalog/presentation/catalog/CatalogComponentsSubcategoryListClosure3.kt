/*
 * Emits one SubcategoryItem inside a FlowScope for each subcategory of the category returned by
 * the provider. Each item gets a remembered click handler that calls onSubCategoryClick with
 * false, and a modifier tagged with the item's index.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.catalog.domain.entity.Category

import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import unnamed.FlowScope
import unnamed.LazyItemKeyModifiers
import unnamed.ModifierRoot

internal class CatalogComponentsSubcategoryListClosure3(
    private val category: () -> Category.RootCategory,
    private val onSubCategoryClick: (Category, Boolean) -> Unit
) : Function3 {

    /**
     * Unboxes the generic arguments and forwards them to the typed overload. A wrong type throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as FlowScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: FlowScope, composer: Composer?, changed: Int) {
        // Skipping is possible only when bit 0x10 is set and bits 0x1 and 0x40 are clear. For
        // example, changed=0x10 may skip, while changed=0x11 always runs.
        if ((changed and 0x51) == 0x10) {
            val sl = composer as Composer
            if (sl.isSkipping()) {
                sl.skipToGroupEnd()
                return
            }
        }
        // category() is called again on each run of the body. An empty subCategories list emits no
        // items.
        category().subCategories.forEachIndexed { index, subCategory ->
            val sl = composer as Composer
            sl.startReplaceGroup(281338254)
            val clickChanged = sl.changed(onSubCategoryClick)
            var remembered = sl.rememberedValue()
            // The lambda is rebuilt only when onSubCategoryClick changed or nothing is remembered
            // yet, so a recomposition with the same callback reuses the same handler.
            if (clickChanged || remembered === ComposerEmpty.EMPTY) {
                remembered = { clicked: Category.RootCategory.SecondLevelCategory ->
                    onSubCategoryClick(clicked, false)
                }
                sl.updateRememberedValue(remembered)
            }
            val onClick = remembered as (Category.RootCategory.SecondLevelCategory) -> Unit
            sl.end(false)
            // Each item's modifier is tagged with its position, so items are told apart by index.
            SubcategoryItem(
                subCategory,
                onClick,
                LazyItemKeyModifiers.indexed(
                    androidx.compose.foundation.layout.a.n(ModifierRoot.INSTANCE, 0.0f, 0.0f, 0.0f, 12f, 7),
                    index
                ),
                sl,
                8,
                0
            )
        }
    }
}
