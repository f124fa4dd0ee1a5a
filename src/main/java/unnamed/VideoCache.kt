package unnamed

/** Library type `androidx.media3.datasource.cache.Cache`. */
typealias VideoCache = androidx.media3.datasource.cache.Cache
