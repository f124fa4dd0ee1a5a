/*
 * Builds preview content for the message screen from the given paged messages. It uses a title
 * from string resources, no unread flag and section type NONE.
 */
package kz.zenleria.arbuzkz.messages.presentation.message

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.presentation.model.UiMessage
import unnamed.StringKey
import unnamed.StringResources

internal class MessageScreenMessagesScreenPreviewClosure(
    private val messages: LazyPagingItems<UiMessage>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val messageInfo = MessageInfo(
            title = StringResources.getString(StringKey.ProfileHeaderMessages),
            hasUnreadMessage = false,
            type = MessageSection.SectionType.NONE
        )
        // Every callback argument is an empty lambda, so interactions in the preview do nothing.
        MessageScreen(messageInfo, this.messages,
            {},
            {},
            {},
            {},
            {},
        )
    }
}
