/*
 * Shows promo banners in a horizontally swipeable carousel that can be scrolled in either
 * direction, with page dots and a logo header on top. A very large page range is mapped back onto
 * the banner list. One shared ExoPlayer from `pageData.exoPlayerWrapper` is moved between the
 * per-banner player holders in `promoVideoPlayer`. Effects report page changes, dragging and
 * auto-slide restarts through `pageAction`. They also load the current banner's video, and the
 * search-bar pinned flag detaches or reattaches that video.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.common.MediaItem

import kz.zenleria.arbuzkz.common.presentation.view.HorizontalPageIndicator
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.presentation.components.header.FreedomLogoHeader
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.BannerItem
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.BannerProductItem
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.items.BannerPromoItem
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.StiffnessMediumFast
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.floorMod
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.getPromoCarrouselHeightDp
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState

import androidx.compose.runtime.snapshotFlow

/**
 * Defaults to false when no provider sets it. Its current value decides whether the current
 * banner's video is attached to the shared player.
 */
val LocalSearchBarPinnedFlag: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

@Composable
fun HomeCarrouselComponent(
    pageData: HomeBannerState.HomePromoData,
    modifier: Modifier = Modifier,
) {
    // With the pager starting at `startIndex`, about half of this count is available in each
    // direction from the first page. For example, with 5 banners, page 16385 gives 16385 − 16383 =
    // 2, which is the third banner.
    val pageCount = 32767
    val startIndex = 16383

    // The pager starts in the middle of a large page range; pages are mapped back onto the banner list
    fun pageMapper(page: Int): Int = (page - startIndex).floorMod(pageData.data.size)

    // `initialPage` is only used when the state is first created, so the carousel opens on the
    // banner at list index 0.
    val pagerState = rememberPagerState(initialPage = startIndex) { pageCount }
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val isSearchBarPinned = LocalSearchBarPinnedFlag.current
    // Snapping to the nearest page uses the faster `StiffnessMediumFast` spring instead of the
    // default snap animation.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        snapAnimationSpec = spring(stiffness = Spring.StiffnessMediumFast),
    )
    Box(
        modifier = modifier
            .height(getPromoCarrouselHeightDp().dp)
            .background(Color(0xFFFFFFFF))
    ) {
        // Three extra pages are kept composed on each side of the visible one. Video items look up
        // their holder with `getValue`, which throws if a banner's `uuid` has no entry in
        // `promoVideoPlayer`.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 3,
            flingBehavior = flingBehavior,
            snapPosition = SnapPosition.Center,
        ) { page ->
            when (val content = pageData.data[pageMapper(page)]) {
                is PromoBannerContent.BannerItem -> BannerItem(
                    content,
                    pageData.promoVideoPlayer.getValue(content.uuid),
                    pageData.pageAction,
                    pageData.exoPlayerWrapper,
                    Modifier,
                )

                is PromoBannerContent.ProductBannerItem -> BannerProductItem(
                    content,
                    pageData.promoVideoPlayer.getValue(content.uuid),
                    pageData.pageAction,
                    pageData.exoPlayerWrapper,
                    Modifier,
                )

                is PromoBannerContent.PromoBannerItem -> BannerPromoItem(
                    content,
                    pageData.pageAction,
                    Modifier,
                )
            }
        }
        // dots
        HorizontalPageIndicator(
            pageData.data.size,
            { pageMapper(pagerState.currentPage) },
            Color(0xFF53C95A),
            Color(0xFFFCFCFC).copy(alpha = 0.5f),
            6.dp,
            12.dp,
            6.dp,
            500,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 44.dp),
        )
        FreedomLogoHeader(
            Modifier
                .padding(top = statusBarHeight + 12.dp)
                .align(Alignment.TopCenter)
        )
    }
    // Restarts whenever `pagerState` or `pageData` changes. For each new current page, it reports
    // the absolute page position, the viewed banner and a lifecycle value of 1. It then moves the
    // shared player onto the new banner.
    LaunchedEffect(pagerState, pageData) { snapshotFlow { pagerState.currentPage }.collect { page ->
        val item = pageData.data[pageMapper(page)]
        // Uses a nullable lookup, so a banner without a holder still gets its view reported.
        val player = pageData.promoVideoPlayer[item.uuid]
        pageData.pageAction(BannerActions.UpdateCurrentPagePosition(page))
        pageData.pageAction(BannerActions.OnBannerView(item))
        pageData.pageAction(BannerActions.CurrentPlayingVideoLifecycle(1))
        // Clears every other holder that still has a player, so the shared ExoPlayer is attached
        // to at most the current banner's holder.
        pageData.promoVideoPlayer.filter { it.value.player != null && it.value != player }.forEach {
            it.value.player = null
        }
        // Loading starts only for a non-blank video URI with an existing holder. Otherwise the
        // previous holders are cleared and nothing is loaded.
        if (!item.media.video.isNullOrBlank() && player != null) {
            player.player = pageData.exoPlayerWrapper.exoPlayer
            val mediaItem = MediaItem.Builder().setUri(item.media.video).build()
            pageData.exoPlayerWrapper.exoPlayer.setMediaItem(mediaItem)
            pageData.exoPlayerWrapper.exoPlayer.prepare()
            pageData.exoPlayerWrapper.exoPlayer.playWhenReady = true
        }
    } }
    // `isScrollInProgress` is true during both drags and animated scrolls. The wrapper and the
    // action receiver get the same value on every change.
    LaunchedEffect(pagerState, pageData) { snapshotFlow { pagerState.isScrollInProgress }.collect { isDragging ->
        pageData.exoPlayerWrapper.isDragging = isDragging
        pageData.pageAction(BannerActions.CurrentPageDragging(isDragging))
    } }
    // On each resume, playback is allowed to start again once media is ready. It does not reload
    // the item.
    LifecycleResumeEffect(Unit) {
        pageData.exoPlayerWrapper.exoPlayer.playWhenReady = true
        // Pausing or leaving the screen stops playback of the banner's player.
        onPauseOrDispose { pageData.exoPlayerWrapper.exoPlayer.pause() }
    }
    // Receives absolute pager pages rather than banner indexes, and animates to them with a spring
    // of stiffness 400.
    LaunchedEffect(pageData) {
        pageData.scrollToPosition.collect { page ->
            pagerState.animateScrollToPage(page, animationSpec = spring(stiffness = 400f))
        }
    }
    // Runs after every successful recomposition, so any recomposition of this component sends a
    // timer restart.
    SideEffect {
        pageData.pageAction(BannerActions.RestartAutoSlideTimer)
    }
    // The local `pageMapper` is passed as a reference, so the effect maps pages the same way as
    // the pager.
    OnSearchBarPinnedChangeEffect(isSearchBarPinned, pagerState, pageData, ::pageMapper)
}

/**
 * Keyed only on the flag, so it runs on first composition and again each time the flag flips. It
 * reads the current page at that moment.
 */
@Composable
private fun OnSearchBarPinnedChangeEffect(
    isSearchBarPinned: Boolean,
    pagerState: PagerState,
    pageData: HomeBannerState.HomePromoData,
    pageMapper: (Int) -> Int,
) {
    LaunchedEffect(isSearchBarPinned) {
        val item = pageData.data[pageMapper(pagerState.currentPage)]
        val player = pageData.promoVideoPlayer[item.uuid]
        when (isSearchBarPinned) {
            true -> {
                // Only detaches the player from the holder. The shared ExoPlayer itself is not
                // paused here.
                player?.player = null
            }

            false -> {
                // Leaves the effect early for banners without a video or without a holder.
                if (item.media.video.isNullOrBlank() || player == null) {
                    return@LaunchedEffect
                }

                // Repeats the same attach, set, prepare and play sequence as the page-change
                // collector, so unpinning resumes the current banner's video from a fresh load.
                player.player = pageData.exoPlayerWrapper.exoPlayer

                val mediaItem = MediaItem.Builder().setUri(item.media.video).build()

                pageData.exoPlayerWrapper.exoPlayer.setMediaItem(mediaItem)
                pageData.exoPlayerWrapper.exoPlayer.prepare()
                pageData.exoPlayerWrapper.exoPlayer.playWhenReady = true
            }
        }
    }
}
