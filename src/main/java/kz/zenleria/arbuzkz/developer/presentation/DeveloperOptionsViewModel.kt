/*
 * Turns developer-screen actions into work: a base URL change runs the use case in viewModelScope
 * and then emits TerminateApp through uiState, while a back press goes straight to the router.
 * currentToken is filled once from storage when the view model is built, with a missing token
 * shown as an empty string.
 */
package kz.zenleria.arbuzkz.developer.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.core.storage.getToken
import kz.zenleria.arbuzkz.developer.domain.ChangeBaseURLUseCase
import unnamed.Router

class DeveloperOptionsViewModel(
    private val router: Router,
    private val changeBaseURL: ChangeBaseURLUseCase,
) : ViewModel() {

    sealed class Event {
        data object TerminateApp : Event()
    }

    val currentToken = MutableStateFlow(
        value = getToken().token.orEmpty(),
    )

    private val _uiState = MutableStateFlow<Event?>(null)
    val uiState = _uiState.asStateFlow()

    fun dispatch(action: Action) {
        when (action) {
            is Action.ChangeBaseURL -> viewModelScope.launch {
                changeBaseURL(action.baseURL, action.consumer, action.secret)
                // Emitted only after changeBaseURL returns, so the screen hears about termination
                // once the new settings are in place; if the use case throws, no event is sent.
                _uiState.emit(Event.TerminateApp)
            }
            Action.OnBackPressed -> router.back()
        }
    }

    sealed class Action {
        data object OnBackPressed : Action()
        class ChangeBaseURL(
            val baseURL: String?,
            val consumer: String?,
            val secret: String?,
        ) : Action()
    }

}
