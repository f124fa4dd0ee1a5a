/*
 * Lays out the header row: a burger button that asks for the sub-category dialog, and to its right
 * a strip of sub-category tabs that fills the remaining width. Selecting a tab first scrolls the
 * product grid and then reports the selection through onAction, both in one coroutine launched in
 * the caller's scope.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductState
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsEvent
import kz.zenleria.arbuzkz.catalog.presentation.products.tabs.SubCategoryTabs

/**
 * Implemented as a function object that takes an AnimatedVisibilityScope, so it can be passed
 * wherever such a content lambda is expected; every dependency comes in through the constructor.
 */
internal class CategoryProductScreenHeaderCategoryProductScreenHeaderClosure1x1x2(
    private val onAction: (CategoryProductsEvent) -> Unit,
    private val state: CategoryProductState,
    private val coroutineScope: CoroutineScope,
    private val lazyGridState: LazyGridState,
) : (@Composable (AnimatedVisibilityScope) -> Unit) {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Padding is applied only at the start and bottom, so the tabs run right up to the end
        // edge.
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 16.dp, bottom = 16.dp)
                .fillMaxWidth(fraction = 1f),
        ) {
            val (
                subCategoryBurgerButton,
                subCategoryTabs,
            ) = createRefs()
            CatalogBurgerMenuButton(
                modifier = Modifier.constrainAs(subCategoryBurgerButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                    // fillToConstraints (top to bottom of the parent) makes the button as tall as the
                    // row the tabs define, since the tabs wrap their content.
                    height = Dimension.fillToConstraints
                },
                onClick = { onAction(CategoryProductsEvent.NavigateToSubCategoryDialog) }
            )
            val selectedCategory = state.selectedCategoryId
            val subCategories = state.subCategories
            SubCategoryTabs(
                modifier = Modifier.constrainAs(subCategoryTabs) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Starting the tabs at the button's end keeps the two from overlapping, and
                    // with a fillToConstraints width the tabs take whatever width the wrapped
                    // button leaves.
                    start.linkTo(subCategoryBurgerButton.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
                selectedCategoryId = selectedCategory,
                categoryState = subCategories,
                onSelect = { category ->
                    coroutineScope.launch {
                        // scrollToItem suspends, so the OnCategorySelect event is sent only after
                        // the grid has moved to item index 1 with a -125 pixel offset.
                        lazyGridState.scrollToItem(1, -125)
                        onAction(
                            CategoryProductsEvent.OnCategorySelect(
                                category,
                                ECommerceEvent.ViewCategory.Place.HorizontalBar
                            )
                        )
                    }
                }
            )
        }
    }
}
