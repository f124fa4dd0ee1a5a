package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryNameText
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductState
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsEvent
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.AppStrings
import unnamed.AppTypography
import unnamed.Content
import unnamed.EmptyTabState
import unnamed.Error
import unnamed.Loading
import unnamed.stringResource

/**
 * Header of the category product screen: a column holding a bar with back button, title and
 * sort/filter tabs, then an animated block whose visibility follows isFirstItemHidden.
 *
 * Written in source form from the first commit's compiled form (explicit composer groups and
 * layout nodes over obfuscated library members); the layout is the same.
 */
internal class CategoryProductScreenHeaderCategoryProductScreenHeaderClosure(
    private val onAction: (CategoryProductsEvent) -> Unit,
    private val state: CategoryProductState,
    private val productsPagingState: LazyPagingItems<*>,
    private val isFirstItemHiddenDelegate: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val lazyGridState: LazyGridState,
) {

    @Composable
    fun invoke() {
        Column {
            // Bar spans full width with 8 of horizontal padding on each side.
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                IconButton(
                    onClick = { onAction.invoke(CategoryProductsEvent.OnBackClick()) },
                    modifier = Modifier.align(Alignment.CenterStart).testTag("button_back"),
                    content = `ComposableSingletons$CategoryProductScreenHeaderKt`.lambda_1,
                )
                // Idle shows a placeholder, error and loading show the app name, and loaded shows
                // the category name.
                val title: String = when (val category = state.category) {
                    is EmptyTabState -> "..."
                    is Error, is Loading -> stringResource(AppStrings.AppName)
                    is Content -> ((category.data as Category.RootCategory.SecondLevelCategory).name as CategoryNameText).text
                    else -> "..."
                }
                // While the category is loading the title gets a shimmer with radius 10; other
                // states draw it plain.
                if (state.category is Loading) {
                    Shimmer(modifier = Modifier.align(Alignment.Center))
                }
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center).testTag("category_title"),
                    color = Color(4281545523L),
                    style = AppTypography.title,
                )
                // Sort and filter are enabled only once the paging refresh has finished, whether
                // or not it returned items.
                SortAndFilterTabs(
                    productsPagingState.loadState.refresh is LoadState.NotLoading,
                    state.selectedFilters,
                    { onAction.invoke(CategoryProductsEvent.NavigateToSortType()) },
                    { onAction.invoke(CategoryProductsEvent.NavigateToFilters()) },
                    Modifier.align(Alignment.CenterEnd),
                )
            }
            // The block below the bar appears or hides with animation depending on
            // isFirstItemHidden.
            AnimatedVisibility(
                visible = isFirstItemHidden(isFirstItemHiddenDelegate),
                modifier = Modifier.fillMaxWidth(),
                // Called from a lambda: passed as the content itself, the closure class (a
                // composable function type) fails at run time with AbstractMethodError.
                content = {
                    CategoryProductScreenHeaderCategoryProductScreenHeaderClosure1x1x2(
                        onAction, state, coroutineScope, lazyGridState
                    ).invoke(this)
                },
            )
        }
    }

    private fun isFirstItemHidden(delegate: State<Boolean>): Boolean = delegate.value
}
