/*
 * Resolves the session address, or falls back to the user's last delivery address when the session
 * has none. The invoke operator asks for the session address first. Only a
 * NoSessionAddressException failure leads to the fallback. The fallback checks authorization,
 * reads the last delivery address and saves it as the new session address. Failures inside the
 * fallback are never propagated: they become a success carrying null, so callers get either an
 * address, null, or the original non-fallback failure.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.basket.domain.usecase.GetLastDeliveryAddressUseCase
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized

class FetchActualSessionAddressUseCase(
    private val getSessionAddressUseCase: GetSessionAddressUseCase,
    private val saveSessionAddressUseCase: SaveSessionAddressUseCase,
    private val getLastDeliveryAddressUseCase: GetLastDeliveryAddressUseCase,
    private val getUserUseCase: GetUserUseCase
) {

    private suspend fun getLastOrderAddress(): Address? {
        // Any failure of the lookup becomes null, which ends the fallback with success(null).
        return getLastDeliveryAddressUseCase().getOrNull()
    }

    private suspend fun saveSessionAddress(address: Address): SessionAddress? {
        // A failed save and a successful save whose address is null both yield null here.
        return saveSessionAddressUseCase(address.toParams()).map {
            it?.address
        }.getOrNull()
    }

    private fun Address.toParams(): SaveSessionAddressUseCase.Params {
        return SaveSessionAddressUseCase.Params(fields = AddressFields.create(this))
    }

    private suspend fun tryGetSessionAddressFromLastOrder(): Result<SessionAddress?> {
        // Only an authorized user has a last order; an anonymous one gets success with null, and
        // no session address is written.
        if (!getUserUseCase().isAuthorized()) return Result.success(null)

        val lastOrderAddress = getLastOrderAddress() ?: return Result.success(null)
        val savedSessionAddress = saveSessionAddress(lastOrderAddress)
        return Result.success(savedSessionAddress)
    }

    // Falls back to the last order's delivery address when no session address exists.
    suspend operator fun invoke(): Result<SessionAddress?> {
        val result = getSessionAddressUseCase()

        // A successful result skips the let and is returned by the elvis, and other failures pass
        // through unchanged.
        return result.exceptionOrNull()?.let { exception ->
            when (exception) {
                is AddressRepository.NoSessionAddressException -> {
                    tryGetSessionAddressFromLastOrder()
                }

                else -> {
                    result
                }
            }
        } ?: result
    }
}
