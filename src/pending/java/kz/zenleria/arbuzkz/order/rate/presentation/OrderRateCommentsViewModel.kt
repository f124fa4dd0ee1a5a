package kz.zenleria.arbuzkz.order.rate.presentation

import java.io.File
import unnamed.AppUtils
import unnamed.Job
import unnamed.MutableStateFactory
import unnamed.ReadOnlySharedFlow
import unnamed.ReadOnlyStateFlow
import unnamed.ReadableStateFlow
import unnamed.SharedFlow
import unnamed.ViewModel
import unnamed.launch
import unnamed.update
import unnamed.viewModelScope

class OrderRateCommentsViewModel : ViewModel() {

    /**
     * Holds the chosen photo files in order; positions match the row indices used for removal.
     */
    private val _photos = MutableStateFactory.mutableStateFlow(emptyList<File>())
    val photos: ReadableStateFlow<List<File>> = ReadOnlyStateFlow(_photos)

    private val _event = AppUtils.createSharedFlowDefault<Event>()
    val event: SharedFlow<Event> = ReadOnlySharedFlow(_event)

    fun dispatch(action: Action) {
        when (action) {
            is Action.AddPhoto -> {
                // Appends, so duplicate files are kept as separate entries.
                _photos.update { photos -> photos + action.file }
            }
            is Action.RemovePhoto -> {
                // Removes by the file value found at the position; with duplicates, minus drops
                // the first equal file, which may not be that position. An out-of-range position
                // throws.
                _photos.update { photos -> photos - photos[action.position] }
            }
            is Action.FinishRateComment -> {
                viewModelScope.launch {
                    // Sends a snapshot of the photos current at emit time together with the
                    // comment.
                    _event.emit(Event.FinishRate(action.comment, _photos.value))
                }
            }
        }
    }

    /**
     * Emits Idle so a consumer does not act on the same finish event twice.
     */
    fun onEventHandled(): Job = viewModelScope.launch {
        _event.emit(Event.Idle)
    }
}
