/*
 * Runs when the lifecycle-resume effect pauses or is disposed, moving the banner's player to the
 * index chosen by its playlist.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.components

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState
import unnamed.ExoPlayer
import unnamed.ExoPlayerImpl
import unnamed.LifecycleResumeEffectScope
import unnamed.PauseOrDisposeEffect

class HomeCarrouselComponentHomeCarrouselComponentLambdaInlinedOnPauseOrDisposeClosure10x1(
    internal val scope: LifecycleResumeEffectScope,
    internal val pageData: HomeBannerState.HomePromoData
) : PauseOrDisposeEffect {
    // Stops playback of the banner's player.
    override fun runPauseOrOnDisposeEffect() {
        // Both casts throw a ClassCastException if the wrapper holds any other player type.
        val exoPlayer = pageData.exoPlayerWrapper.exoPlayer as ExoPlayer
        val player = exoPlayer as ExoPlayerImpl
        player.flushState()
        val currentIndex = player.currentIndex
        val originalMediaIndex = player.playlist.nextMediaId(currentIndex, false)
        // Seeks to the index that nextMediaId returns for the current one; a result of -1 passes 2
        // as the second argument instead of 1.
        player.seekToIndex(originalMediaIndex, if (originalMediaIndex == -1) 2 else 1, false)
    }
}
