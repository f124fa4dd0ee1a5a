/*
 * Shows a header, a row of category tabs and a horizontal pager with one page per CategoryType
 * entry, where each page shows either the favorites content or the frequently purchased content.
 * One pager state drives both the tabs and the pages: the tab row reads its selection from the
 * current page, and picking a tab reports the choice and then scrolls the pager. Product clicks,
 * empty-state actions and other events go up through the callbacks.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.favorites.presentation.entity.CategoryType
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.CategoryTabs
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.FavoritesHeader
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.LocalStringProvider
import unnamed.TabState
import unnamed.gradientBackground

@Composable
fun FavoritesScreen(
    favorites: TabState,
    frequentlyPurchased: TabState,
    selectedCategory: CategoryType,
    isLoggedIn: Boolean,
    onActionEmptyClick: () -> Unit,
    onProductClick: (Product) -> Unit,
    onAction: (FavoritesAction) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val strings = LocalStringProvider.current
    // The page count equals the number of CategoryType entries, so page index and category ordinal
    // match one to one.
    val pagerState = rememberPagerState(pageCount = { CategoryType.entries.size })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .testTag("screen_favorites"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FavoritesHeader(strings)

        CategoryTabs(
            selectedCategory = CategoryType.entries.first { it.ordinal == pagerState.currentPage },
            onCategorySelect = { category ->
                onAction(FavoritesAction.OnCategorySelect(category))
                coroutineScope.launch {
                    // The scroll animation suspends, so it runs in the scope remembered with this
                    // composition, after the action has already been sent.
                    pagerState.animateScrollToPage(category.ordinal)
                }
            }
        )

        // Keeping up to two pages on each side composed keeps both category pages alive while off
        // screen, so their state survives swiping.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.gradientBackground(),
            beyondViewportPageCount = 2
        ) { page ->
            when (page) {
                // Each page index is matched against a category ordinal; an index with no branch
                // would show an empty page.
                CategoryType.Favorites.ordinal -> {
                    // Reports a product whose plus button was clicked more than twice
                    val onPlusClickedMoreThan2Times = remember(onAction) {
                        { product: Product ->
                            onAction(FavoritesAction.PlusClickedMoreThan2Times(product))
                        }
                    }
                    FavoritesContent(
                        favorites,
                        onProductClick,
                        onPlusClickedMoreThan2Times,
                        onAction,
                        onActionEmptyClick
                    )
                }
                CategoryType.FrequentlyPurchased.ordinal -> {
                    // Keyed on onAction, so the lambda is rebuilt only when onAction changes and
                    // the content gets the same callback across recompositions.
                    val onPlusClickedMoreThan2Times = remember(onAction) {
                        { product: Product ->
                            onAction(FavoritesAction.PlusClickedMoreThan2Times(product))
                        }
                    }
                    // Arguments are passed by position, in a different order from
                    // FavoritesContent, so a change to either signature must be matched here.
                    FrequentlyPurchasedContent(
                        frequentlyPurchased,
                        isLoggedIn,
                        onProductClick,
                        onActionEmptyClick,
                        onPlusClickedMoreThan2Times,
                        onAction
                    )
                }
            }
        }
    }
}
