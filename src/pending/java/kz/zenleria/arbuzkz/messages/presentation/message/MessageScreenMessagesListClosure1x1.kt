/*
 * Renders one row of the paged message list by index. A Header becomes a date label, and a Content
 * becomes a full message item that is wired to the screen's info and click callbacks.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.presentation.model.UiMessage
import unnamed.DateFormatStyle
import unnamed.DateUtils

internal class MessageScreenMessagesListClosure1x1(
    private val messages: LazyPagingItems<UiMessage>,
    private val messageInfo: MessageInfo,
    private val onMessageTextClicked: (ClickableTextType) -> Unit,
    private val onMessageButtonClicked: (MessagesData.Action) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems can give null for an item that is not loaded yet; such a row
        // draws nothing.
        val message = messages[index] ?: return
        when (message) {
            is UiMessage.Header -> {
                // A header without a date passes a null label to MessagesHeader.
                val dateText = message.date?.let { DateUtils.formatDate(it, DateFormatStyle.DAY_MONTH) }
                MessagesHeader(dateText)
            }
            is UiMessage.Content -> {
                // The click callbacks are forwarded unchanged, so each message item reports text
                // and button taps to the screen.
                MessageItem(messageInfo, message, onMessageTextClicked, onMessageButtonClicked)
            }
        }
    }
}
