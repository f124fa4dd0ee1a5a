/*
 * Sends every newCall to the factory held in the Lazy, which is created when its value is first
 * read.
 */
package unnamed

import okhttp3.Call
import okhttp3.Request

class LazyCallFactory(
    @JvmField val factoryLazy: Lazy<Call.Factory>,
) : Call.Factory {

    override fun newCall(request: Request): Call =
        factoryLazy.value.newCall(request)
}
