/*
 * Asks the repository to mark a section's messages as read. It returns Unit, so a failure can only
 * surface as a thrown exception.
 */
package kz.zenleria.arbuzkz.messages.domain.usecase

import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository

class MarkAsReadSectionMessagesUseCase(
    private val messagesRepository: MessagesRepository,
) {

    suspend operator fun invoke(sectionType: MessageSection.SectionType) {
        return messagesRepository.markAsReadSectionMessages(sectionType)
    }
}
