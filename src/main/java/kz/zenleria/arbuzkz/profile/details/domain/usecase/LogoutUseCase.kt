/*
 * Logs the user out on the server and, only if that succeeds, clears the local user state. A
 * failure from repository.logout() is returned at once and leaves all local data untouched. On
 * success it resets the analytics user id, clears the stored user data and stores the jwt token
 * from the logout response. It then clears editable orders, checkout inputs and favorites, and
 * finally updates the cashback state.
 */
package kz.zenleria.arbuzkz.profile.details.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.freedom.domain.usecase.UpdateFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.order.domain.repository.OrdersRepository
import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository

class LogoutUseCase(
    private val repository: ProfileRepository,
    private val ordersRepository: OrdersRepository,
    private val checkoutRepository: CheckoutRepository,
    private val userRepository: UserRepository,
    private val favoritesRepository: FavoritesRepository,
    private val updateFreedomCashbackForUserUseCase: UpdateFreedomCashbackForUserUseCase,
) {
    suspend operator fun invoke(): Result<Unit> {
        val logoutResult = repository.logout()
        val result = logoutResult.getOrElse { throwable ->
            return Result.failure(throwable)
        }

        ECommerceKit.set(ECommerceProperty.UserId(""))

        userRepository.clearUserData()
        // The logout response supplies a token, which replaces the stored one rather than leaving
        // it empty.
        token.token = result.jwt.token

        ordersRepository.clearEditableOrdersLocalFlow()
        checkoutRepository.clearUserInputs()

        favoritesRepository.clearFavorites()

        updateFreedomCashbackForUserUseCase.invoke()

        return Result.success(Unit)
    }
}
