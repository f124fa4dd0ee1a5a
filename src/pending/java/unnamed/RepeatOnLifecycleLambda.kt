/*
 * Runs the given CatchFlow, wrapped in a RepeatOnLifecycleBlock, each time the owner's lifecycle
 * reaches STARTED; repeatOnLifecycle suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleLambda(
    val lifecycleOwner: LifecycleOwner,
    val action: CatchFlow
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(lifecycleOwner) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, RepeatOnLifecycleBlock(action))
    }
}
