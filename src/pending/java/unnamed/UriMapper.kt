/*
 * HTTP fetcher for Uri values: it accepts only the http and https schemes, uses the full Uri
 * string as the key, and parses that same string into an HttpUrl.
 */
package unnamed

import android.net.Uri
import okhttp3.HttpUrl

internal class UriMapper(callFactory: CallFactory) : HttpFetcher<Uri>(callFactory) {

    override fun handles(data: Uri): Boolean {
        return data.scheme == "http" || data.scheme == "https"
    }

    override fun key(data: Uri): String {
        return data.toString()
    }

    override fun Uri.toHttpUrl(): HttpUrl = HttpUrl.get(toString())
}
