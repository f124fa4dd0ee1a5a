/*
 * Builds an AddressRequest from the edited fields with AddressRequest.createFrom and sends it to
 * the repository under the given address id. The repository's Result holding the updated Address
 * is returned unchanged.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository

class EditAddressUseCase(
    private val repository: AddressRepository,
) {

    suspend operator fun invoke(
        params: Params
    ) = repository.editAddress(
        addressId = params.addressId,
        request = AddressRequest.createFrom(
            fields = params.fields
        )
    )

    data class Params(
        val addressId: String,
        val fields: AddressFields
    )

}
