/*
 * Holds presentation helpers for messages: shared constants, a mapping from section type to a
 * drawable, and the conversion of paged grouped messages into one flat UI list.
 */
package kz.zenleria.arbuzkz.messages.presentation

import androidx.paging.PagingData
import androidx.paging.flatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.presentation.model.UiMessage

internal const val ITEM_LOADING_COUNT_AVERAGE = 5

internal const val ITEM_LOADING_COUNT_MUCH = 8

internal const val FIFTY_PERCENT_FRACTION = 0.5f

internal const val SEVENTY_PERCENT_FRACTION = 0.7f

internal const val EIGHTY_PERCENT_FRACTION = 0.8f

internal const val NINETY_PERCENT_FRACTION = 0.9f

internal const val HUNDRED_PERCENT_FRACTION = 1.0f

internal const val GRANTED = "granted"

internal const val NOT_GRANTED = "not_granted"

internal const val AUTHORIZED = "authorized"

internal const val NON_AUTHORIZED = "non_authorized"

/**
 * Copies each field one-to-one into UiMessage.Content without transforming any value.
 */
private fun MessagesData.GroupedMessages.Message.toUiMessage(): UiMessage.Content {
    return UiMessage.Content(
        id = id,
        body = body,
        title = title,
        imageUrl = imageUrl,
        status = status,
        createdAt = createdAt,
        actions = actions
    )
}

/**
 * ORDERS maps to image_discount, and every section type not listed falls back to
 * image_notification.
 */
internal fun MessageSection.SectionType.getImageId(): Int {
    return when (this) {
        MessageSection.SectionType.PROMOTIONS -> R.drawable.image_promotions
        MessageSection.SectionType.BONUSES -> R.drawable.image_bonuses
        MessageSection.SectionType.ORDERS -> R.drawable.image_discount
        else -> R.drawable.image_notification
    }
}

// Each message group becomes a date header followed by its messages
internal fun Flow<PagingData<MessagesData.GroupedMessages>>.mapToUiModel(): Flow<PagingData<UiMessage>> {
    return map { pagingData ->
        pagingData.flatMap {
            // flatMap expands each group into its own list, so a page with 2 groups of 3 messages
            // yields 8 items: header, 3 messages, header, 3 messages. A group with no messages
            // still emits its header.
            listOf(UiMessage.Header(it.date)) + it.messages.map { item ->
                item.toUiMessage()
            }
        }
    }
}
