/*
 * Events, actions and errors are MutableSharedFlow, so holders of the contract can emit as well as
 * collect; loading is exposed read-only as a StateFlow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What a screen reads from its view model: events, actions, errors, loading, and its start. */
interface ViewModelContract {
    val events: MutableSharedFlow<UiEvent>
    val actions: MutableSharedFlow<ViewModelActions>
    val errors: MutableSharedFlow<Throwable>
    val isLoading: StateFlow<Boolean>
    fun initialize()
}
