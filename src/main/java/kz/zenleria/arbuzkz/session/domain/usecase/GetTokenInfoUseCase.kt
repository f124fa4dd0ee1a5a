/*
 * Fetches token info through the address repository and hands back its Result unchanged.
 */
package kz.zenleria.arbuzkz.session.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.session.domain.entity.TokenInfo

class GetTokenInfoUseCase(private val addressRepository: AddressRepository) {
    /**
     * Must be called from a coroutine, since it suspends.
     */
    suspend operator fun invoke(): Result<TokenInfo> = addressRepository.getTokenInfo()
}
