/*
 * Draws the onboarding page indicator with 32 dp bottom padding, taking the page count and current
 * page from the shared pager state.
 */
package kz.zenleria.arbuzkz.welcome.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.HorizontalPageIndicator

@Composable
internal fun OverlayComponents(pagerState: PagerState) {
    val HorizontalPageIndicatorModifier = Modifier.padding(
        bottom = 32.dp
    )

    // The current page is passed as a lambda rather than a value, so it is read whenever the
    // indicator invokes it.
    HorizontalPageIndicator(
        pagerState.pageCount,
        { pagerState.currentPage },
        Color(0xFF53C95A),
        Color(0xFFE6E6E6),
        8.dp,
        16.dp,
        8.dp,
        500,
        HorizontalPageIndicatorModifier
    )
}
