/*
 * Loads a composition repeatedly until the shared result is complete or the retry callback
 * declines, then marks the result failed with the last error. Each attempt normalizes folder and
 * extension inputs, calls CompositionLoader, and publishes the composition into the result under
 * its lock.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class RetryLoadCoroutine(
    @JvmField val retryCallback: RetryCallback,
    @JvmField val context: Context,
    @JvmField val spec: RawResSpec,
    @JvmField val assetsFolder: String?,
    @JvmField val fontsFolder: String?,
    @JvmField val fileExtension: String,
    @JvmField val cacheKey: String?,
    @JvmField val resultState: MutableState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        var failedCount = 0
        // lastError is set whenever failedCount is above zero, which makes the non-null assertion
        // in the loop condition hold.
        var lastError: Throwable? = null
        // keeps loading until a result is stored or the callback declines another attempt
        while (!resultState.value.isCompleteState.value &&
            (failedCount == 0 || retryCallback.invoke(failedCount, lastError!!) as Boolean)
        ) {
            try {
                // Null or blank folders become null; others get a trailing slash, e.g. "assets"
                // becomes "assets/".
                val folder = if (assetsFolder == null || assetsFolder.isBlank()) {
                    null
                } else if (!assetsFolder.endsWith('/')) {
                    assetsFolder + "/"
                } else {
                    assetsFolder
                }
                val fonts = if (fontsFolder == null || fontsFolder.isBlank()) {
                    null
                } else if (!fontsFolder.endsWith('/')) {
                    fontsFolder + "/"
                } else {
                    fontsFolder
                }
                var extension = fileExtension
                // A nonblank extension without a leading dot gets one, e.g. "json" becomes
                // ".json"; a blank one stays as is.
                if (!extension.isBlank() && !extension.startsWith(".", false)) {
                    extension = "." + extension
                }
                val composition = CompositionLoader.loadComposition(context, spec, folder, fonts, extension, cacheKey)
                val result = resultState.value
                // Under the result's lock, a result already marked failed is not given a
                // composition.
                synchronized(result) {
                    if (!result.isFailureState.value) {
                        result.compositionState.value = composition
                        result.deferredComposition.complete(composition)
                    }
                }
            } catch (e: Throwable) {
                lastError = e
                failedCount++
            }
        }
        // The last caught error is reported only when the result is not already in failure.
        if (!resultState.value.isFailureState.value && lastError != null) {
            resultState.value.fail(lastError)
        }
    }
}
