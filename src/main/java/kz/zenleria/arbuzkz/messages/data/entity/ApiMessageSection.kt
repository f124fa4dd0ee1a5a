/*
 * Holds one message section as the API returns it, with snake_case JSON keys bound to Kotlin
 * fields, and turns it into the domain MessageSection.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import unnamed.DateFormatStyle
import unnamed.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    fun map(): MessageSection = toMessageSection()

    /**
     * The type is uppercased and then matched with valueOf, so "abc" is looked up as "ABC"; a name
     * with no matching constant throws IllegalArgumentException.
     */
    fun toMessageSection(): MessageSection = MessageSection(
        title = title,
        sendTime = DateUtils.parseDate(createdAt, DateFormatStyle.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND),
        lastMessage = lastMessage,
        unreadMessageCount = unreadMessagesCount,
        type = MessageSection.SectionType.valueOf(type.uppercase()),
    )
}
