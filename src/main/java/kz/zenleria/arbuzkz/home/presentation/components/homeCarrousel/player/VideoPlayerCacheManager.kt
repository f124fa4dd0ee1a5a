/*
 * Holds one process-wide disk cache for video; cache stays null until initialize has run, and the
 * first call fixes the folder and size limit.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

internal object VideoPlayerCacheManager {

    /**
     * 1024 × 1024 × 1024 = 1,073,741,824 bytes, evicted least-recently-used past that.
     */
    private const val MAX_CACHE_BYTES: Long = 1024L * 1024L * 1024L

    private var cacheInstance: Cache? = null

    val cache: Cache?
        get() = cacheInstance

    fun initialize(context: Context, maxCacheBytes: Long = MAX_CACHE_BYTES) {
        // Later calls return here even with another size, so only one SimpleCache opens the
        // folder.
        if (cacheInstance != null) return

        cacheInstance = SimpleCache(
            File(context.cacheDir, "video"),
            LeastRecentlyUsedCacheEvictor(maxCacheBytes),
            StandaloneDatabaseProvider(context.applicationContext),
        )
    }
}
