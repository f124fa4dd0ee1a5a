/*
 * Backs one section's message list. Messages are mapped to UI models and cached in viewModelScope.
 * Opening the screen logs a view event and, only when the section has unread messages, marks it
 * read in the background. A button tap logs a click event. Both events carry userType, a StateFlow
 * derived from the user flow.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.domain.usecase.GetMessagesFlowUseCase
import kz.zenleria.arbuzkz.messages.domain.usecase.MarkAsReadSectionMessagesUseCase
import kz.zenleria.arbuzkz.messages.presentation.AUTHORIZED
import kz.zenleria.arbuzkz.messages.presentation.NON_AUTHORIZED
import kz.zenleria.arbuzkz.messages.presentation.mapToUiModel
import kz.zenleria.arbuzkz.messages.presentation.model.UiMessage
import kz.zenleria.arbuzkz.messages.presentation.section.MessageSectionsFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import unnamed.BaseViewModel

/**
 * The messages of one section, paged (GET v1/messages/section/{section}); a section with unread
 * messages is marked read when it opens (PUT v1/messages/read/section), and the sections list
 * is told to reload when the screen closes.
 */
class MessagesViewModel(
    val messageInfo: MessageInfo,
    getUserUseCase: GetUserUseCase,
    getMessagesFlowUseCase: GetMessagesFlowUseCase,
    private val markAsReadSectionMessagesUseCase: MarkAsReadSectionMessagesUseCase,
) : BaseViewModel() {

    /**
     * Started eagerly so that value can be read synchronously in the log calls; it holds
     * AUTHORIZED or NON_AUTHORIZED once the user flow has emitted.
     */
    private val userType = getUserUseCase.invokeFlow()
        .map { if (it.isAuthorized()) AUTHORIZED else NON_AUTHORIZED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * cachedIn keeps the loaded pages for the view model's lifetime, so a recreated fragment that
     * collects again sees the same data instead of reloading.
     */
    val messages: Flow<PagingData<UiMessage>> =
        getMessagesFlowUseCase(messageInfo.type).mapToUiModel().cachedIn(viewModelScope)

    init {
        ECommerceKit.log(
            ECommerceEvent.ViewMessageDetails(
                Source.MessageSections,
                messageInfo.type.name.lowercase(),
                messageInfo.hasUnreadMessage,
                userType.value,
            )
        )
        // A section with no unread messages makes no mark-as-read call.
        if (messageInfo.hasUnreadMessage) markAsRead()
    }

    private fun markAsRead() {
        viewModelScope.launch {
            // Any failure is caught and dropped; there is no retry, and the screen carries on as
            // is.
            runCatching { markAsReadSectionMessagesUseCase(messageInfo.type) }
        }
    }

    fun onMessageButtonClicked(action: MessagesData.Action) {
        ECommerceKit.log(
            ECommerceEvent.ClickMessageDetailsAction(action.title, messageInfo.type.name.lowercase(), userType.value)
        )
    }

    /** Back to the sections, which reload their unread counts. */
    fun onBackPressed() {
        // The result is sent before exit, so the sections screen receives it as it comes back to
        // the front.
        router.sendResult(Unit, MessageSectionsFragment.UPDATE_MESSAGE_COUNT_MESSAGES_RESULT_KEY)
        router.exit()
    }
}
