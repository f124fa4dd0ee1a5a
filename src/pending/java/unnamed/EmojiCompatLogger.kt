/*
 * Logs the outcome of EmojiCompat initialization, with failures at error level including the
 * message and success at debug level.
 */
package unnamed

import android.util.Log

class EmojiCompatLogger : InitCallback() {
    override fun onFailed(e: Throwable?) {
        Log.e("[Storyly] ", "EmojiCompat initialization failed:${e?.localizedMessage}")
    }

    override fun onInitialized() {
        Log.d("[Storyly] ", "EmojiCompat initialized")
    }
}
