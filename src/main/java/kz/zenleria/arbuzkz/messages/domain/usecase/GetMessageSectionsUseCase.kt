/*
 * Loads the message sections by delegating to the repository and returns its Result unchanged, so
 * failures reach the caller.
 */
package kz.zenleria.arbuzkz.messages.domain.usecase

import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository

class GetMessageSectionsUseCase(
    private val messagesRepository: MessagesRepository,
) {

    suspend operator fun invoke(): Result<List<MessageSection>> = messagesRepository.getMessageSections()
}
