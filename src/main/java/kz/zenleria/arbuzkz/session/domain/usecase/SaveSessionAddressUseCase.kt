/*
 * Saves the address fields the user entered as the session address, then decides whether the store
 * has to change. It compares the store id from before the save with the one in the saved address.
 * If they differ, the new store is selected; if not, only the hybrid polygon is fetched. The
 * result holds the saved address and the change flag, and it also updates the express-availability
 * analytics property.
 */
package kz.zenleria.arbuzkz.session.domain.usecase

import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase

/**
 * @property addressRepository  See [AddressRepository].
 * @property storeRepository  See [StoreRepository].
 * @property selectStoreUseCase  See [SelectStoreUseCase].
 *
 */
class SaveSessionAddressUseCase(
    private val addressRepository: AddressRepository,
    private val storeRepository: StoreRepository,
    private val selectStoreUseCase: SelectStoreUseCase,
) {

    suspend operator fun invoke(params: Params): Result<Data> {
        // This snapshot is read before saving, so it still holds the old store id. If there is no
        // session address yet, storeId is null and any saved store id counts as a change.
        val sessionAddress = addressRepository.getSessionAddressFlow().value
        val storeId = sessionAddress?.address?.storeId
        return addressRepository.run {
            val request = AddressRequest.createFrom(params.fields)
            // A failed save returns failure from invoke right here, which skips store selection
            // and analytics.
            saveSessionAddress(request).getOrElse { return Result.failure(it) }
        }.let { sessionAddress ->
            val isStoreChanged = storeId != sessionAddress.address.storeId
            if (isStoreChanged) {
                selectStoreUseCase(sessionAddress.address.storeId)
            } else {
                storeRepository.fetchHybridPolygon()
            }
            Data(sessionAddress, isStoreChanged).apply {
                ECommerceKit.set(ECommerceProperty.IsExpressAvailable(address.express.isAvailable))
            }
        }.let { Result.success(it) }
    }

    data class Data(
        val address: SessionAddress,
        val isStoreChanged: Boolean,
    )

    data class Params(
        val fields: AddressFields,
    )

}
