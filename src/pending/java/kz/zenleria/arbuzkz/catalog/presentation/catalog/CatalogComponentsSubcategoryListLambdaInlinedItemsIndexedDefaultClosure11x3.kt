/*
 * Renders one promotional subcategory in a lazy list. It reads the SecondLevelCategory at the
 * index and shows it with PromotionalSubcategoryItem. The click handler is a
 * PromotionalSubcategoryClick remembered inside an inner group, so every click reaches
 * onSubCategoryClick with true.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.catalog.domain.entity.Category

import androidx.compose.runtime.Composer
import unnamed.ComposerEmpty
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemKeyModifiers
import unnamed.ModifierRoot

class CatalogComponentsSubcategoryListLambdaInlinedItemsIndexedDefaultClosure11x3(
    private val items: List<Any>,
    private val onSubCategoryClick: (Category, Boolean) -> Unit
) : Lambda(4), Function4 {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        var dirty = changed
        // Uses the same change mask as the catalog entry: 0x4 or 0x2 for scope, and 0x20 or 0x10
        // for index.
        if ((changed and 0x6) == 0) {
            dirty = (if ((composer as Composer).changed(scope)) 0x4 else 0x2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as Composer).changed(index)) 0x20 else 0x10
        }
        // With changed=0x80 and both scope and index unchanged, dirty is 0x92, so a composer that
        // is skipping jumps to the group end.
        if ((dirty and 0x93) == 0x92) {
            val sl = composer as Composer
            if (sl.isSkipping()) {
                sl.skipToGroupEnd()
                return
            }
        }
        // Throws ClassCastException if the item is not a SecondLevelCategory, and
        // IndexOutOfBoundsException if index is outside items.
        val subCategory = items[index] as Category.RootCategory.SecondLevelCategory
        val sl = composer as Composer
        // The outer group is closed by the final end. The inner group around the remembered
        // handler is closed before the item is drawn, so the two stay nested.
        sl.startReplaceGroup(130562323)
        sl.startReplaceGroup(281309677)
        val clickChanged = sl.changed(onSubCategoryClick)
        var remembered = sl.rememberedValue()
        // A new handler is created only when the callback changed or nothing is remembered yet,
        // which keeps one instance across recompositions.
        if (clickChanged || remembered === ComposerEmpty.EMPTY) {
            remembered = PromotionalSubcategoryClick(onSubCategoryClick)
            sl.updateRememberedValue(remembered)
        }
        val onClick = remembered as (Category.RootCategory.SecondLevelCategory) -> Unit
        sl.end(false)
        PromotionalSubcategoryItem(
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
        // Closes the outer group opened before the handler lookup.
        sl.end(false)
    }
}
