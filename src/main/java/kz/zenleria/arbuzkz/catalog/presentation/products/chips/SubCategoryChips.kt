/*
 * Lays out sub-category chips in a wrapping row, driven by the TabState passed in and a local
 * expanded flag. While the state is not Content, placeholder tabs fill the row. Once loaded, the
 * row shows the first eight chips or, after expansion, all of them, with the more chip present
 * only while some are hidden. Chip taps run in a coroutine scope tied to this composable, so a
 * pending selection is cancelled if the row leaves composition.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.presentation.products.tabs.SubCategoryTab
import unnamed.ChipBackgroundColors
import unnamed.ChipBorderColors
import unnamed.ChipContentColors
import unnamed.Content
import unnamed.LocalTextProvider
import unnamed.SelectableChip
import unnamed.StringKey
import unnamed.TabState
import unnamed.localizedString

/** Chips shown before the "more" chip while the list is collapsed. */
private const val SUBCATEGORY_CHIPS_VISIBLE_COUNT = 8

/**
 * The sub-categories of the category as chips above its products, the selected one highlighted;
 * more than eight collapse behind a "more" chip that expands them (and calls [onExpandClick]).
 * A picked chip is reported after a short pause (see [SubCategoryChipsSubCategoryChipsListClosure3x4x1]).
 * While the sub-categories load, a row of placeholder chips shows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubCategoryChips(
    selectedCategoryId: String,
    subCategories: TabState,
    onSubCategorySelect: (Category) -> Unit,
    onExpandClick: (Category) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Nothing here sets the flag back to false, but remember loses it when the composable leaves
    // composition, so the row is collapsed again on return.
    val expanded = remember { mutableStateOf(false) }
    val strings = LocalTextProvider.current
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).testTag("chips_subcategory"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (subCategories !is Content) {
            // The placeholders match the collapsed chip count, eight.
            repeat(SUBCATEGORY_CHIPS_VISIBLE_COUNT) { SubCategoryTab() }
            return@FlowRow
        }
        // The cast does not check element types at runtime; an element that is not a Category
        // fails only when the loop reads it.
        @Suppress("UNCHECKED_CAST")
        val categories = subCategories.data as List<Category>
        // Example: with 11 categories, the collapsed row shows 8 chips plus the more chip;
        // expanded, it shows all 11 and no more chip.
        val shown = if (expanded.value) categories else categories.take(SUBCATEGORY_CHIPS_VISIBLE_COUNT)
        // Every tap launches its own coroutine, which gets the category of the chip tapped.
        shown.forEach { subCategory ->
            SelectableChip(
                text = subCategory.name.getCategoryName(strings),
                selected = subCategory.id == selectedCategoryId,
                onClick = {
                    coroutineScope.launch { SubCategoryChipsSubCategoryChipsListClosure3x4x1(onSubCategorySelect, subCategory)(this) }
                },
                cornerRadius = 12.dp,
                borderColors = ChipBorderColors(Color(0xFF53C95A), Color(0xFFF5F5F5)),
                backgroundColors = ChipBackgroundColors(Color(0xFF53C95A), Color(0xFFF5F5F5)),
                contentColors = ChipContentColors(Color(0xFFFFFFFF)),
                contentPadding = PaddingValues(10.dp),
            )
        }
        // With exactly eight categories nothing is hidden, so the more chip does not appear.
        if (!expanded.value && categories.size > SUBCATEGORY_CHIPS_VISIBLE_COUNT) {
            // This branch runs only with more than eight categories, so first() cannot fail when
            // no category has the selected id. onExpandClick then receives the first category.
            SelectableChip(
                text = localizedString(StringKey.CategorySubcategoryAll),
                selected = false,
                onClick = {
                    expanded.value = true
                    (categories.firstOrNull { it.id == selectedCategoryId } ?: categories.first()).let(onExpandClick)
                },
                modifier = Modifier.testTag("chip_more"),
                borderColors = ChipBorderColors(Color(0xFF53C95A), Color(0xFFF5F5F5)),
                backgroundColors = ChipBackgroundColors(Color(0xFF53C95A), Color(0xFFF5F5F5)),
                contentColors = ChipContentColors(Color(0xFFFFFFFF)),
            )
        }
    }
}
