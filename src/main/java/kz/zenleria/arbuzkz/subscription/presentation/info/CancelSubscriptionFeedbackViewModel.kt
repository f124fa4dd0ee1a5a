/*
 * Loads cancellation reasons into options, keeps the user's pick and submits its text, then tells
 * the screen to close. Construction starts the load; if selectOption is never called,
 * submitFeedback sends the value of the starting Empty option.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetSubscriptionCancelFeedbackOptionsUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.SubmitSubscriptionCancelFeedbackUseCase
import kotlinx.coroutines.flow.SharingStarted
import unnamed.TabState

class CancelSubscriptionFeedbackViewModel(
    private val getSubscriptionCancelFeedbackOptionsUseCase: GetSubscriptionCancelFeedbackOptionsUseCase,
    private val submitSubscriptionCancelFeedbackUseCase: SubmitSubscriptionCancelFeedbackUseCase,
) : ViewModel() {

    sealed interface State {
        object Idle : State

        object Dismiss : State
    }

    private val _selectedOption = MutableStateFlow<FeedbackOption>(FeedbackOption.Empty)
    /**
     * Only the id leaves the view model; Eagerly with Empty's id gives collectors a value before
     * any pick is made.
     */
    val selectedOption: StateFlow<Int> = _selectedOption
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FeedbackOption.Empty.id)

    private val _options = MutableStateFlow<TabState>(TabState.Initial)
    val options: StateFlow<TabState> = _options.asStateFlow()

    /**
     * With no replay, Dismiss reaches only collectors that are active when it is emitted.
     */
    private val _uiState = MutableSharedFlow<State>()
    val uiState: SharedFlow<State> = _uiState.asSharedFlow()

    init {
        loadFeedbackList()
    }

    /**
     * Public so the screen can reload after a Failure; each call shows Loading again first.
     */
    fun loadFeedbackList() = viewModelScope.launch {
        _options.value = TabState.Loading
        val optionsResult = getSubscriptionCancelFeedbackOptionsUseCase.invoke()
        // A successful result becomes Content with the built list; a failed one becomes Failure
        // carrying the error.
        _options.value = optionsResult.map { list: List<String> ->
            val feedbackOptions: List<FeedbackOption> = list.mapIndexed { index, feedback ->
                FeedbackOption.Const(
                    id = index,
                    value = feedback,
                )
            }
            // The free-text option takes the id right after the fixed ones.
            return@map buildList<FeedbackOption>(feedbackOptions.size + 1) {
                // Example: reasons A, B, C become Const ids 0, 1, 2, and Custom gets id 3 but sits
                // first, giving Custom(3), A(0), B(1), C(2).
                add(
                    index = 0,
                    element = FeedbackOption.Custom(
                        id = feedbackOptions.size,
                        value = ""
                    )
                )

                addAll(feedbackOptions)
            }
        }.fold({ TabState.Content(it) }, { TabState.Failure(it) })
    }

    fun selectOption(option: FeedbackOption) = viewModelScope.launch {
        _selectedOption.value = option
    }

    fun submitFeedback() = viewModelScope.launch {
        // Sends the text of the current pick, not its id; Dismiss follows only after this call
        // returns without throwing.
        submitSubscriptionCancelFeedbackUseCase(_selectedOption.value.value)
        _uiState.emit(State.Dismiss)
    }
}
