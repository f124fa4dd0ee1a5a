package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.datasource.cache.Cache

/** The one ExoPlayer the banner pages share; it reads video through the app's video cache when there is one. */
@OptIn(UnstableApi::class)
class PagerExoplayerWrapper(
    val context: Context,
) {

    val exoPlayer: ExoPlayer

    private val exoPlayerListeners: MutableMap<Int, Player.Listener?>

    init {
        val builder = ExoPlayer.Builder(context)
        // The cache data source must be attached before the player is built; it is skipped when
        // VideoPlayerCacheManager was never initialized, and playback then runs without a cache.
        bindBuilderCacheManager(builder)
        exoPlayer = builder.build()
        bindAttributes(exoPlayer)
        // Listeners are keyed by the caller's id; a removed entry keeps its key with a null value
        // instead of leaving the map.
        exoPlayerListeners = mutableMapOf()
    }

    private fun bindAttributes(exoPlayer: ExoPlayer) {
        exoPlayer.prepare()
        // Scale the video to fit with cropping
        exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    private fun bindBuilderCacheManager(
        exoPlayerBuilder: ExoPlayer.Builder,
    ) {
        VideoPlayerCacheManager.cache?.let { cache ->
            initializeCacheDataSourceFactory(cache, exoPlayerBuilder)
        }
    }

    private fun initializeCacheDataSourceFactory(
        cache: Cache,
        exoPlayerBuilder: ExoPlayer.Builder,
    ) {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val defaultDataSourceFactory =
            DefaultDataSource.Factory(context, httpDataSourceFactory)
        val cacheDataSourceFactory =
            CacheDataSource.Factory()
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
                .setCache(cache)
                .setUpstreamDataSourceFactory(defaultDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        val mediaSourceFactory = DefaultMediaSourceFactory(
            cacheDataSourceFactory,
            DefaultExtractorsFactory(),
        )
        exoPlayerBuilder.setMediaSourceFactory(mediaSourceFactory)
    }

    fun addListener(uuid: Int, listener: Player.Listener) {
        exoPlayerListeners[uuid] = listener
        exoPlayer.addListener(listener)
    }

    fun removeListener(uuid: Int, listener: Player.Listener) {
        // Only the player's own removal detaches the listener; the map entry just becomes null.
        exoPlayerListeners[uuid] = null
        exoPlayer.removeListener(listener)
    }

    /**
     * While dragging, playback pauses at the end of the current item.
     */
    var isDragging: Boolean = false
        set(value) {
            field = value
            exoPlayer.pauseAtEndOfMediaItems = value
        }
}
