/*
 * Exposes the paging stream of grouped messages for one section by delegating straight to the
 * repository. The stream's type matches the receiver of mapToUiModel, which turns it into headers
 * and messages.
 */
package kz.zenleria.arbuzkz.messages.domain.usecase

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository

class GetMessagesFlowUseCase(
    private val messagesRepository: MessagesRepository,
) {

    operator fun invoke(sectionType: MessageSection.SectionType): Flow<PagingData<MessagesData.GroupedMessages>> {
        return messagesRepository.getMessagesFlow(sectionType)
    }
}
