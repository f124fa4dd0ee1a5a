/*
 * Forwards the event to the view model's events emitter from a coroutine.
 */
package unnamed

suspend inline fun BaseViewModel.forwardEvent(event : UiEvent){
    events.emit(event)
}
