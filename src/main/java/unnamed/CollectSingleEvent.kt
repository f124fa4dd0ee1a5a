/*
 * Starts one collection of an event flow when the composable enters the composition and keeps it
 * running until it leaves.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Collects the one-shot events of [eventProvider]'s flow while in the composition, each handled by [onEvent]. */
@Composable
fun <T> CollectSingleEvent(eventProvider: () -> Flow<T>, onEvent: suspend (T) -> Unit) {
    // The effect is keyed on Unit, so an eventProvider or onEvent passed later is not picked up;
    // the first ones run until the composable leaves.
    LaunchedEffect(Unit) {
        eventProvider().collect { onEvent(it) }
    }
}
