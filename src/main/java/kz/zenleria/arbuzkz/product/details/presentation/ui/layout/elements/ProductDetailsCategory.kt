package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.product.entity.Category

import unnamed.withItemIndex

/**
 * Composable for displaying the category of a product.
 * @param category The category of this product, which will be shown on the component.
 * @param onClick Callback function to handle category click, passing the category ID.
 * @param modifier The modifier to be applied to the component.
 */
@Composable
fun ProductDetailsCategory(category: Category, onClick: (categoryId: String) -> Unit, modifier: Modifier = Modifier) {
    // Keyed on the category so a new category rebuilds the list; the list from asList is reversed
    // before display, so the row shows the last entry of asList first.
    val categories by remember(category) { mutableStateOf(category.asList().reversed()) }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The test tag is what UI tests use to find this row; renaming it breaks them.
        LazyRow(modifier = Modifier.fillMaxWidth().testTag("list_category"),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The lambda's category shadows the parameter, so each crumb reports its own id, not
            // the product's category id.
            itemsIndexed(categories) { index, category ->
                LabelView.BreadCrumbs(Modifier.withItemIndex(index), text = category.name) {
                    onClick(category.id)
                }
            }
        }
    }
}
