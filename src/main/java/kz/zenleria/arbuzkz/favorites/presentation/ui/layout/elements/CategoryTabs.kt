/*
 * Draws a tab row with one tab per CategoryType entry and reports the tapped entry through
 * onCategorySelect.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.favorites.presentation.entity.CategoryType
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedString

/** The two tabs of the favourites screen: favourites and frequently purchased. */
@Composable
fun CategoryTabs(
    selectedCategory: CategoryType,
    onCategorySelect: (CategoryType) -> Unit,
) {
    // The selected index is the enum ordinal, which matches the tab order because tabs are built
    // from entries in declaration order; reordering the enum moves both together.
    TabRow(
        selectedTabIndex = selectedCategory.ordinal,
        modifier = Modifier.padding(horizontal = 16.dp).testTag("tabs_favorites"),
        containerColor = Color.White,
        contentColor = Color(0xFF53C95A),
    ) {
        // Each tab's test tag comes from the entry name, for example "tab_Favorites", so renaming
        // an entry changes the tag that UI tests look for.
        CategoryType.entries.forEach { category ->
            Tab(
                selected = category == selectedCategory,
                onClick = { onCategorySelect(category) },
                modifier = Modifier.testTag("tab_${category.name}"),
                text = {
                    Text(
                        text = when (category) {
                            // The when is used as a value, so a new CategoryType entry must get a
                            // label here before the code compiles.
                            CategoryType.Favorites -> localizedString(StringKey.TabFavorites)
                            // Reuses the profile's frequent products header key, so changing that
                            // string changes both places.
                            CategoryType.FrequentlyPurchased -> localizedString(StringKey.ProfileHeaderFrequentProducts)
                        },
                        style = appTypography().body,
                    )
                },
            )
        }
    }
}
