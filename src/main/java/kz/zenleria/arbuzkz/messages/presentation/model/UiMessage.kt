/*
 * Models the rows of the paged message list. A Header carries only a date, which may be null. A
 * Content row carries one message's texts, image address, read status, creation date and actions.
 */
package kz.zenleria.arbuzkz.messages.presentation.model

import java.util.Date
import kz.zenleria.arbuzkz.messages.domain.entity.MessageReadStatus
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData

/**
 * One item of the paged message list: a date header or a message.
 */
sealed class UiMessage {

    data class Header(val date: Date?) : UiMessage()

    data class Content(
        val id: String,
        val body: String,
        val title: String,
        val imageUrl: String,
        val status: MessageReadStatus,
        val createdAt: Date?,
        val actions: List<MessagesData.Action>,
    ) : UiMessage()
}
