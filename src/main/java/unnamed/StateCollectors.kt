/*
 * Wraps collectAsState in composableValue with the given composer, so code that holds only a
 * Composer can read a flow as Compose State.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Compose's `collectAsState` with an explicit composer. */
object StateCollectors {
    fun <T> collect(flow: StateFlow<T>, composer: Composer?): State<T> = composableValue(composer) { flow.collectAsState() }

    /**
     * The bound T : R lets a flow of a subtype start from an initial value of the wider type R,
     * which the State holds until the flow first emits.
     */
    fun <T : R, R> collectWithInitial(flow: Flow<T>, initial: R, composer: Composer?): State<R> =
        composableValue(composer) { flow.collectAsState(initial) }
}
