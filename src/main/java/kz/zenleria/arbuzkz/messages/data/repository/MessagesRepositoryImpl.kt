/*
 * Implements the messages repository over a remote service, wrapping each call in apiCall and
 * returning its Result after mapping response data into domain types. Paged reading goes through
 * getMessagesFlow, whose Pager builds a MessagePagingSource that calls back into this repository's
 * getMessagesData overloads.
 */
package kz.zenleria.arbuzkz.messages.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.messages.data.entity.ApiSectionRequest
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository
import unnamed.ApiCallHandler

class MessagesRepositoryImpl(
    private val client: MessagesService
) : MessagesRepository, ApiCallHandler {
    override suspend fun getMessageSections(): Result<List<MessageSection>> =
        apiCall { client.getMessageSections().data.sections.map { it.map() } }

    /**
     * A null page id, as on the first load, goes to the service as an empty string.
     */
    override suspend fun getMessagesData(nextPageId: String?, limit: Int): Result<MessagesData> =
        apiCall { client.getMessagesData(nextPageId ?: "", limit).data.map() }

    override suspend fun getMessagesData(
        sectionName: String,
        nextPageId: String?,
        limit: Int
    ): Result<MessagesData> =
        apiCall { client.getMessagesData(sectionName, nextPageId ?: "", limit).data.map() }

    /**
     * The Result of apiCall is discarded, so a failure is not reported to the caller.
     */
    override suspend fun markAsReadSectionMessages(sectionType: MessageSection.SectionType) {
        val request = ApiSectionRequest(sectionType.name.lowercase())
        apiCall<Unit> {
            client.markAsReadSectionMessages(request)
        }
    }

    override fun getMessagesFlow(
        sectionType: MessageSection.SectionType
    ): Flow<PagingData<MessagesData.GroupedMessages>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                MessagePagingSource(sectionType, this)
            }
        ).flow
    }
}
