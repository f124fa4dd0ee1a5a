/*
 * Builds HTTP image fetchers for Uri data, passing on both lazy clients and the cache flag; any
 * scheme other than http or https yields null.
 */
package unnamed

import android.net.Uri

class FetcherFactoryImpl(
    private val clientProvider: Lazy<*>,
    private val fallbackClient: Lazy<*>,
    private val cacheEnabled: Boolean
) : FetcherFactory {

    override fun createFetcher(
        data: Any,
        options: RequestSettings
    ): Fetcher? {
        // Data must be a Uri; any other type throws ClassCastException here.
        val uri = data as Uri
        // Only handle HTTP/HTTPS URLs
        if (uri.scheme != "http" && uri.scheme != "https") {
            return null
        }

        return HttpImageFetcher(
            url = uri.toString(),
            requestSettings = options,
            clientProvider = clientProvider,
            fallbackClient = fallbackClient,
            enableCache = cacheEnabled,
        )
    }
}
