/*
 * Hands the context to VideoPlayerCacheManager so the home carousel's video cache is ready at
 * startup.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.VideoPlayerCacheManager

class VideoCacheInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    VideoPlayerCacheManager.initialize(context)
  }
}
