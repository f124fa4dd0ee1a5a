/*
 * Draws a category's sub-categories inside a bottom sheet. It reads everything from the screen's
 * CategoryProductState and sends the user's pick back as a CategoryProductsEvent. Until the state
 * holds a loaded list, only a centred spinner shows. Each row compares its id with the state's
 * selected id, so the highlight follows the state, not a local value.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import unnamed.AppTypography
import unnamed.LocalTextProvider

/**
 * The sub-category sheet's content: the loaded category's sub-categories, the selected one in
 * bold; a pick selects it (reported from the burger menu) and closes the sheet.
 */
@Composable
internal fun Content(
    state: CategoryProductState,
    onEvent: (CategoryProductsEvent) -> Unit,
    onBackClick: () -> Unit,
) {
    val strings = LocalTextProvider.current
    // Two safe casts: a state other than Content, or data that is not a List, both leave
    // subCategories null and the spinner shows.
    val subCategories = (state.subCategories as? unnamed.Content)?.data as? List<*>
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).testTag("sheet_subcategories")) {
        if (subCategories == null) {
            Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Ends the Column's content early, so no list is composed while the spinner is shown.
            return@Column
        }
        // The height cap keeps a long list within 560dp, where it scrolls inside the sheet.
        LazyColumn(modifier = Modifier.heightIn(max = 560.dp)) {
            // filterIsInstance drops every element that is not a Category, so a mixed list shows
            // only its categories and an empty one shows nothing.
            items(subCategories.filterIsInstance<Category>()) { category ->
                val selected = category.id == state.selectedCategoryId
                Text(
                    text = category.name.getCategoryName(strings),
                    style = AppTypography.body,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The selection is dispatched before onBackClick runs, so it has
                            // already been sent when the sheet starts to close.
                            onEvent(CategoryProductsEvent.OnCategorySelect(category, ECommerceEvent.ViewCategory.Place.BurgerMenu))
                            onBackClick()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag("item_subcategory"),
                )
                Divider(color = Color(0xFFF5F5F5))
            }
        }
    }
}
