/*
 * Draws a horizontal row of subcategory tabs from a TabState. A failure draws nothing, an empty or
 * loading state shows placeholder tabs, and content shows the real categories. A tap reaches
 * onSelect only after a short delay. The row scrolls so that the tab whose id equals
 * selectedCategoryId stays in view.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import unnamed.Content as Success
import unnamed.EmptyTabState as Empty
import unnamed.Error as Failure
import unnamed.LocalTextProvider
import unnamed.Loading
import unnamed.TabState

@Composable
fun SubCategoryTabs(
    selectedCategoryId: String,
    categoryState: TabState,
    onSelect: (Category) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Empty reuses the loading placeholder, not a blank row, and any state not matched here
    // renders nothing.
    when (categoryState) {
        is Failure -> Unit
        is Empty,
        is Loading -> Box(modifier = modifier) { SubCategoryTabsLoading() }

        is Success -> SubCategoryTabList(
            selectedCategoryId = selectedCategoryId,
            items = categoryState.data as List<Category>,
            onSelect = onSelect,
            modifier = modifier
        )

        else -> Unit
    }
}

@Composable
private fun SubCategoryTabList(
    selectedCategoryId: String,
    items: List<Category>,
    onSelect: (Category) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Coroutines in this scope are cancelled when the row leaves composition, so a pending delayed
    // click or scroll is dropped with it.
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val textProvider = LocalTextProvider.current

    LazyRow(
        modifier = modifier
            .padding(start = 10.dp)
            .clip(RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(end = 16.dp)
    ) {
        items(items) { subCategory ->
            SubCategoryTab(
                strings = textProvider,
                title = subCategory.name,
                photoUrl = subCategory.icon,
                selected = subCategory.id == selectedCategoryId,
                onClick = {
                    coroutineScope.launch {
                        // onSelect fires 200 ms after the tap, so if the row leaves composition
                        // within that time the selection is never reported.
                        delay(200L)
                        onSelect(subCategory)
                    }
                }
            )
        }
    }

    // Keep the selected subcategory scrolled into view
    SideEffect {
        // SideEffect runs after every successful recomposition, so each recomposition launches a
        // new scroll even when the selection has not changed.
        coroutineScope.launch {
            // With ids [a, b, c] and c selected, index is 2 and the third tab is scrolled to; an
            // id not in the list gives -1 and no scroll.
            val index = items.indexOfFirst { it.id == selectedCategoryId }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }
    }
}

/**
 * The placeholder row always fills the width and uses its own padding, not the caller's modifier.
 */
@Composable
private fun SubCategoryTabsLoading() {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // The count of ten placeholders is fixed and does not depend on how many categories later
        // load.
        items(
            count = 10,
            itemContent = { SubCategoryTab() }
        )
    }
}
