/*
 * Turns the JSON messages response into the domain MessagesData tree. Moshi fills the nested
 * classes ApiMessagesData, ApiGroupedMessages, ApiMessage and ApiAction, and each level's map()
 * calls map() on its children. One call on the root therefore converts every group, message and
 * action, keeping list order. Dates are parsed per level with different DateFormatStyle values.
 * Message status has a fallback, but action state does not.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import kz.zenleria.arbuzkz.messages.domain.entity.MessageReadStatus
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import unnamed.DateFormatStyle
import unnamed.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root response: a list of date groups plus a cursor for loading the next page.
 */
@JsonClass(generateAdapter = true)
class ApiMessagesData(
    val messages: List<ApiGroupedMessages>,
    @Json(name = "prev_cursor") val prevCursor: String?,
) {

    @JsonClass(generateAdapter = true)
    class ApiGroupedMessages(
        val date: String,
        val messages: List<ApiMessage>,
    ) {

        @JsonClass(generateAdapter = true)
        class ApiMessage(
            val id: String,
            val body: String,
            val title: String,
            val status: String,
            @Json(name = "created_at") val createdAt: String,
            val event: String? = null,
            @Json(name = "image_url") val imageUrl: String? = null,
            val actions: List<ApiAction> = listOf(),
        ) {

            /**
             * Uppercases status before the enum lookup, so "read" is looked up as "READ". A null
             * imageUrl becomes an empty string. createdAt is parsed with the full year-to-second
             * style.
             */
            fun map(): MessagesData.GroupedMessages.Message {
                return MessagesData.GroupedMessages.Message(
                    id = id,
                    body = body,
                    title = title,
                    imageUrl = imageUrl.orEmpty(),
                    // Unknown statuses fall back to READ
                    status = runCatching { MessageReadStatus.valueOf(status.uppercase()) }.getOrDefault(MessageReadStatus.READ),
                    createdAt = DateUtils.parseDateOrNull(createdAt, DateFormatStyle.YEAR_MONTH_DAY_HOUR_MINUTE_SECOND),
                    actions = actions.map { it.map() },
                )
            }
        }

        @JsonClass(generateAdapter = true)
        data class ApiAction(
            val type: String,
            val state: String,
            val title: String,
            val deeplink: String,
        ) {

            /**
             * Enum valueOf has no fallback here, so a state string with no matching constant
             * throws IllegalArgumentException out of map(). The same exception fails the whole
             * parent MessagesData.map() call.
             */
            fun map(): MessagesData.Action {
                return MessagesData.Action(
                    type = type,
                    state = MessagesData.Action.State.valueOf(state.uppercase()),
                    title = title,
                    deeplink = deeplink,
                )
            }
        }

        /**
         * The group date uses the day-only style, unlike each message's createdAt.
         */
        fun map(): MessagesData.GroupedMessages {
            return MessagesData.GroupedMessages(
                date = DateUtils.parseDateOrNull(date, DateFormatStyle.YEAR_MONTH_DAY),
                messages = messages.map { it.map() },
            )
        }
    }

    /**
     * prevCursor is handed on unchanged as nextPageId, including null.
     */
    fun map(): MessagesData {
        return MessagesData(
            groupedMessages = messages.map { it.map() },
            nextPageId = prevCursor
        )
    }
}
