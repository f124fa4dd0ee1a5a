/*
 * Builds the unread messages fast button from the home repository's result.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.MessageFastButton
import kz.zenleria.arbuzkz.home.domain.repository.HomeRepository

class GetUnreadMessagesFastButtonUseCase(
    private val homeRepository: HomeRepository
) {

    /**
     * On failure getOrNull yields null, so a default MessageFastButton is returned instead and a
     * failed Result never reaches the caller.
     */
    suspend operator fun invoke(): MessageFastButton =
        homeRepository.getUnreadMessagesCount().getOrNull() ?: MessageFastButton()
}
