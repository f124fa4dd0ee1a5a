/*
 * Derives a delivery address from the repository's last cart. A failed lookup stays failed, and a
 * cart without an address becomes a NoAddressInLastCartException failure.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class GetLastDeliveryAddressUseCase(
    private val repository: BasketRepository
) {
    suspend operator fun invoke(): Result<Address> = repository.getLastCart().mapCatching {
        it.address
            ?: throw BasketRepository.NoAddressInLastCartException()
    }
}
