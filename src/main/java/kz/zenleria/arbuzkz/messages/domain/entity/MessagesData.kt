package kz.zenleria.arbuzkz.messages.domain.entity

import java.util.Date

class MessagesData(
    val groupedMessages:List<GroupedMessages>,
    val nextPageId:String?
) {
    data class Action(
        val type: String,
        val state: State,
        val title: String,
        val deeplink: String
    ) {
        enum class State {
            ACTIVE,
            INACTIVE
        }
    }

    class GroupedMessages(
        val date: Date?,
        val messages: List<Message>
    ) {
        data class Message(
            val id:String,
            val body: String,
            val title: String,
            val imageUrl: String,
            val status: MessageReadStatus,
            val createdAt: Date?,
            val actions: List<Action>
        )
    }
}
