/*
 * Shows one full-size Lottie animation per pager page, loading the raw resource at that page's
 * index in lotties, and plays only the animation of the page currently shown.
 */
package kz.zenleria.arbuzkz.welcome.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import unnamed.RawResList

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BackgroundLottie(pagerState: PagerState, lotties: RawResList) {
    HorizontalPager(
        state = pagerState
    ) {
        // Keyed on currentPage, so isSelected is recomputed whenever the page changes. For
        // example, with currentPage 2, page 2 plays while pages 1 and 3 stay paused.
        val isSelected by remember(pagerState.currentPage) {
            mutableStateOf(pagerState.currentPage == it)
        }

        // The index must be within lotties; the composition is remembered per resource.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lotties[it]))

        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            isPlaying = isSelected
        )
    }
}
