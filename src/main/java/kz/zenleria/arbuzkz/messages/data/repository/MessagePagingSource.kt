/*
 * Adapts the repository's key-based message API to the Paging library, loading grouped messages
 * for one section or, with NONE, for all sections. Each load passes the previous page's next-page
 * id as the key, along with the requested load size, and turns the repository's Result into a Page
 * or an Error. Paging only moves forward.
 */
package kz.zenleria.arbuzkz.messages.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository

class MessagePagingSource(
    private val sectionType: MessageSection.SectionType,
    private val messagesRepository: MessagesRepository
) : PagingSource<String, MessagesData.GroupedMessages>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, MessagesData.GroupedMessages> {
        // The key is null on the first load; the repository then sends an empty page id to the
        // service.
        val currentKey = params.key

        // NONE loads messages from all sections; otherwise the section name is sent in lower case
        val result = if (sectionType == MessageSection.SectionType.NONE) {
            messagesRepository.getMessagesData(currentKey, params.loadSize)
        } else {
            messagesRepository.getMessagesData(
                sectionType.name.lowercase(),
                currentKey,
                params.loadSize
            )
        }

        // A null nextPageId ends paging, and prevKey is always null, so earlier pages are never
        // requested; failures are wrapped in an Exception so Paging reports them as a load error.
        return result.fold(
            onSuccess = { messageData ->
                LoadResult.Page(
                    data = messageData.groupedMessages,
                    prevKey = null,
                    nextKey = messageData.nextPageId
                )
            },
            onFailure = { error ->
                LoadResult.Error(Exception(error))
            }
        )
    }

    /**
     * Reloads from the first page, since pages cannot be loaded backwards from a later key.
     */
    override fun getRefreshKey(state: PagingState<String, MessagesData.GroupedMessages>): String? {
        return null
    }
}
