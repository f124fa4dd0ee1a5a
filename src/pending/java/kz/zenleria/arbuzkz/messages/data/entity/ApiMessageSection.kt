package kz.zenleria.arbuzkz.messages.data.entity

import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import unnamed.DateFormatStyle
import unnamed.DateUtils
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMessageSection(
    val type: String,
    val title: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "last_message")
    val lastMessage: String,
    @Json(name = "unread_messages_count")
    val unreadMessagesCount: Int
) {
    fun map(): Any = toMessageSection()

    fun toMessageSection(): MessageSection = MessageSection(
        title = title,
        createdAt = DateUtils.parseDate(createdAt, DateFormatStyle.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND),
        lastMessage = lastMessage,
        unreadMessagesCount = unreadMessagesCount,
        type = MessageSection.SectionType.valueOf(type.uppercase()),
    )
}
