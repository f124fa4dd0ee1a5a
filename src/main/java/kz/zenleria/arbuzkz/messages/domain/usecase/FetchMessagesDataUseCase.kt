/*
 * Fetches one page of messages for a section by turning the section enum into the string the
 * repository expects and passing the paging arguments through unchanged.
 */
package kz.zenleria.arbuzkz.messages.domain.usecase

import java.util.Locale
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.domain.entity.MessagesData
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository

class FetchMessagesDataUseCase(
    private val messagesRepository: MessagesRepository,
) {

    suspend operator fun invoke(sectionName: MessageSection.SectionType, nextPageId: String?, limit: Int): Result<MessagesData> {
        // Locale.ROOT makes the lowercasing independent of the device locale, so the resulting
        // string does not vary between devices.
        return messagesRepository.getMessagesData(sectionName.name.lowercase(Locale.ROOT), nextPageId, limit)
    }
}
