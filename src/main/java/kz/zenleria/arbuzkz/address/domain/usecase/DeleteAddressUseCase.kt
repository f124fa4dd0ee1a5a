/*
 * Deletes a saved address by id. Only after that succeeds, if the session address has the same
 * hash, it also deletes the session address and marks express delivery unavailable. The whole call
 * yields a Result of Unit.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty

class DeleteAddressUseCase(
    private val repository: AddressRepository,
) {

    suspend operator fun invoke(
        params: Params
    ) = repository.deleteAddress(params.id).mapCatching {
        // The session address is dropped as well when it is the one being deleted
        val address = repository.getSessionAddress().getOrNull()
        // A failed session lookup gives null here, so the check is skipped and the call still
        // succeeds.
        if (address?.address?.hash == params.hash) {
            // getOrThrow inside mapCatching turns a failed session deletion into a failed result.
            repository.deleteSessionAddress().getOrThrow()
            ECommerceKit.set(ECommerceProperty.IsExpressAvailable(false))
        }
    }

    data class Params(
        val id: String,
        val hash: String
    )

}
