/*
 * Builds an AddressRequest from the given fields with AddressRequest.createFrom and saves it
 * through the repository. The repository's Result holding the created Address is returned
 * unchanged.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository

class CreateAddressUseCase(
    private val repository: AddressRepository,
) {

    suspend operator fun invoke(
        params: Params
    ) = repository.saveAddress(
        request = AddressRequest.createFrom(
            fields = params.fields
        )
    )

    data class Params(
        val fields: AddressFields
    )

}
