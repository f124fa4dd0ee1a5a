/*
 * Declares the data contract for messages. It covers page-by-page fetches with or without a
 * section name, the section list, a paging stream of grouped messages, and marking a section read.
 */
package kz.zenleria.arbuzkz.messages.domain.repository

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData

interface MessagesRepository {

    /**
     * The section name is a plain string, and FetchMessagesDataUseCase passes the lowercased enum
     * name, so PROMOTIONS arrives as promotions.
     */
    suspend fun getMessagesData(
        sectionName: String,
        nextPageId: String?,
        limit: Int,
    ): Result<MessagesData>

    suspend fun getMessagesData(
        nextPageId: String?,
        limit: Int
    ): Result<MessagesData>

    suspend fun getMessageSections(): Result<List<MessageSection>>

    fun getMessagesFlow(sectionType: MessageSection.SectionType): Flow<PagingData<MessagesData.GroupedMessages>>

    suspend fun markAsReadSectionMessages(sectionType: MessageSection.SectionType)
}
