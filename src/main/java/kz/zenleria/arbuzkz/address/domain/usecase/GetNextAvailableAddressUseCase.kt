/*
 * Picks a fallback address: it reads the user's store city, loads every address, and returns the
 * first in that city, else the first in its paired city. Load failures pass through, and no match
 * becomes a failure.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository

class GetNextAvailableAddressUseCase(
    private val addressRepository: AddressRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result<Address> {
        val user = userRepository.user
        val currentCityId = user.store.city.id
        // A null store city id throws from inside fold rather than producing a failed Result.
        return addressRepository.getAddresses()
            .fold(
                onSuccess = { getAvailableAddress(it, currentCityId!!) },
                onFailure = { Result.failure(it) }
            )
    }

    private fun getAvailableAddress(
        addresses: List<Address>,
        currentCityId: String,
    ): Result<Address> {
        val availableAddress = addresses.find { it.cityId == currentCityId }
            ?: addresses.find { it.cityId == getOtherCityId(currentCityId) }

        return if (availableAddress != null) {
            Result.success(availableAddress)
        } else {
            Result.failure(RuntimeException())
        }
    }

    /**
     * "21" pairs with "10432"; any other id, "10432" included, pairs with "21".
     */
    private fun getOtherCityId(currentCityId: String): String =
        if (currentCityId == "21") "10432" else "21"
}
