package kz.zenleria.arbuzkz.messages.domain.entity

import java.util.Date

data class MessageSection(
    val title: String,
    val lastMessage: String,
    val unreadMessageCount: Int,
    val sendTime: Date,
    val type: SectionType
){
    enum class SectionType{
        NONE,
        ORDERS,
        BONUSES,
        PROMOTIONS,
        NOTIFICATIONS,
        TRANSACTIONAL
    }
}
