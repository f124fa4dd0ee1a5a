package unnamed

/** Library type `androidx.media3.datasource.cache.SimpleCache`. */
typealias VideoCacheImpl = androidx.media3.datasource.cache.SimpleCache
