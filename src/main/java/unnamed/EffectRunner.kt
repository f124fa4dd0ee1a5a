/*
 * Starts a coroutine bound to the composition through LaunchedEffect. The effect is cancelled and
 * restarted whenever key changes between recompositions.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** Compose's `LaunchedEffect(key) { block }` with an explicit composer. */
object EffectRunner {
    fun launchedEffect(composer: Composer?, key: Any?, block: suspend CoroutineScope.() -> Unit) =
        callComposable(composer) { LaunchedEffect(key, block) }

    /**
     * Second name for launchedEffect, with identical behavior.
     */
    fun launchEffect(composer: Composer?, key: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(composer, key, block)
}
