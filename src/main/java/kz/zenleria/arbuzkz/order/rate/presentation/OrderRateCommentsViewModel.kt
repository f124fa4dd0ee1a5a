/*
 * Keeps the list of photo files attached to an order rating and sends one-shot events to the
 * screen. All changes go through dispatch: AddPhoto appends a file, RemovePhoto drops the file at
 * a position, and FinishRateComment emits FinishRate with the comment and the current photos. The
 * screen calls onEventHandled afterwards, which emits Idle.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderRateCommentsViewModel : ViewModel() {

    private val _photos = MutableStateFlow(emptyList<File>())
    val photos: StateFlow<List<File>> = _photos.asStateFlow()

    /**
     * Has no replay or buffer, so emit waits for active collectors, and an event emitted while
     * nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun dispatch(action: Action) {
        when (action) {
            is Action.AddPhoto -> {
                _photos.update { photos -> photos + action.file }
            }
            is Action.RemovePhoto -> {
                // Finds the file by index and then removes it by value. An out-of-range position
                // throws, and a value present twice loses its first copy.
                _photos.update { photos -> photos - photos[action.position] }
            }
            is Action.FinishRateComment -> {
                viewModelScope.launch {
                    // The photo list is read when the coroutine runs, not when dispatch is called.
                    _event.emit(Event.FinishRate(action.comment, _photos.value))
                }
            }
        }
    }

    fun onEventHandled(): Job = viewModelScope.launch {
        _event.emit(Event.Idle)
    }
}
