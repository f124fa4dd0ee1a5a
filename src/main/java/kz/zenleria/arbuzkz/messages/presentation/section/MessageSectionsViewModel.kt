/*
 * Loads the message sections for a screen as a TabState, and also tracks the notification
 * permission and a pull-to-refresh flag. getMessageSections calls the use case in viewModelScope
 * and converts the result with toTabState. Only on an Initial load does it log whether any section
 * has unread messages and whether the list is empty. The analytics labels come from two eagerly
 * collected StateFlows, so they hold empty strings until their first emission. A permission change
 * updates that flag and sends the push token again.
 */
package kz.zenleria.arbuzkz.messages.presentation.section

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.usecase.GetMessageSectionsUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import unnamed.BaseViewModel
import unnamed.TabState
import androidx.lifecycle.SavedStateHandle
import unnamed.toTabState

class MessageSectionsViewModel(
    getUserUseCase: GetUserUseCase,
    private val getMessageSectionsUseCase: GetMessageSectionsUseCase,
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    override val stateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Starts as Loading, so the screen shows a loader before the load started in init finishes.
     */
    private val _messageSections: MutableStateFlow<TabState> =
        MutableStateFlow<TabState>(TabState.Loading)
    val messageSections = _messageSections.asStateFlow()

    private val _isNotificationEnabled = MutableStateFlow(false)
    val isNotificationEnabled = _isNotificationEnabled.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    // Analytics labels derived from the current user and notification permission
    private val logUserType =
        getUserUseCase.invokeFlow()
            .map { if (it.isAuthorized()) "authorized" else "non_authorized" }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val permissionStatus =
        _isNotificationEnabled
            .map { if (it) "granted" else "not_granted" }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * The Initial load starts when the ViewModel is built, so the Loading state is replaced
     * without any call from the UI.
     */
    init {
        getMessageSections(LoadingType.Initial)
    }

    private fun logMessageSections(haveUnread: Boolean) {
        ECommerceKit.log(
            ECommerceEvent.ViewMessageSection(
                Source.MainPage,
                haveUnread,
                logUserType.value,
                permissionStatus.value,
            )
        )
    }

    private fun logMessageSectionsEmpty() {
        ECommerceKit.log(ECommerceEvent.IsMessageSectionsEmpty(userType = logUserType.value))
    }

    /**
     * The job belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private fun sendPushToken(): Job {
        return viewModelScope.launch {
            sendPushTokenUseCase()
        }
    }

    /**
     * Every call sends the token again, even when the value has not changed.
     */
    fun setNotificationEnabled(isEnabled: Boolean) {
        _isNotificationEnabled.value = isEnabled
        sendPushToken()
    }

    fun getMessageSections(type: LoadingType): Job {
        return viewModelScope.launch {
            // Background leaves the visible state alone, so the old content stays until the new
            // state arrives.
            when (type) {
                LoadingType.Initial -> _messageSections.value = TabState.Loading
                LoadingType.Background -> Unit
                LoadingType.Refreshing -> _isRefreshing.value = true
            }

            val result = getMessageSectionsUseCase()
            val state = result.toTabState()
            // Cleared for every loading type and whatever the result, so the refresh indicator
            // also stops after a failure.
            _isRefreshing.value = false

            if (type == LoadingType.Initial) {
                // A state that is not Success, or data that is not a List, gives null, and logging
                // is skipped.
                @Suppress("UNCHECKED_CAST")
                val sections = (state as? TabState.Success)?.data as? List<MessageSection>

                if (sections != null) {
                    // For example, counts 0 and 3 give true. An empty list gives false and also
                    // logs the empty event.
                    val hasUnread = sections.any { it.unreadMessageCount > 0 }
                    logMessageSections(hasUnread)
                    if (sections.isEmpty()) {
                        logMessageSectionsEmpty()
                    }
                }
            }

            // The state is published after logging, so analytics fire before the UI sees the new
            // sections.
            _messageSections.value = state
        }
    }

    /**
     * Chooses which indicator, if any, getMessageSections shows while it loads.
     */
    sealed interface LoadingType {

        object Initial : LoadingType
        object Background : LoadingType
        object Refreshing : LoadingType
    }
}
