/*
 * Picks a store for a city. The first of the city's saved addresses decides the store and is also
 * saved as the session address. If the city has no addresses, its default store is selected
 * instead.
 */
package kz.zenleria.arbuzkz.session.domain.usecase

import kz.zenleria.arbuzkz.address.data.model.request.AddressRequest
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.store.domain.entity.StoreRequest
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository

/**
 * @property storeRepository  See [StoreRepository].
 *
 */
class SelectCityUseCase(
    private val addressRepository: AddressRepository,
    private val storeRepository: StoreRepository,
) {

    suspend operator fun invoke(city: City): Result<Unit> {
        // A failed fetch is treated like an empty list, so it leads to the default store.
        val addresses = addressRepository
            .getAddresses(city.id)
            .getOrNull()
            .orEmpty()
        return addresses.firstOrNull()?.let {
            val storeRequest = StoreRequest(it.storeId)
            // If selecting the store fails, that failure is returned and no session address is
            // saved.
            storeRepository
                .selectStore(storeRequest)
                .onFailure { throwable -> return Result.failure(throwable) }
            val addressRequest = AddressRequest.createFrom(it)
            // The outcome of saving the session address does not affect the result.
            addressRepository.saveSessionAddress(addressRequest)
            Result.success(Unit)
        } ?: run {
            // The outcome of this selection is not checked, so this branch always returns success.
            storeRepository.selectStore(StoreRequest(city.defaultStoreId))
            Result.success(Unit)
        }
    }

}
