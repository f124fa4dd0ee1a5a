/*
 * Toggles one product's favorite state, first on the remote side and then, only if that succeeds,
 * in the local repository, and logs analytics for the resulting state. The invoke method wraps the
 * whole toggle in loadingStarted and loadingFinished calls on the favorites repository for the
 * same product id. The action sent to the remote side is chosen from the local state read before
 * loading starts. The logging helper reads the local basket and the current user to fill in the
 * event fields.
 */
package kz.zenleria.arbuzkz.favorites.domain.usecase

import kotlinx.coroutines.delay
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.common.presentation.view.compose.SubscriptionProductPrice
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesAPIRepositoryInterface
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.arbuzkz.user.domain.isFriend

class ToggleFavoriteStateUseCase(
    private val favoritesRepository: FavoritesRepository,
    private val basketRepository: BasketRepository,
    private val userRepository: UserRepository,
    private val favoritesApiRepository: FavoritesAPIRepositoryInterface
) {
    data class Params(
        val productId: String,
        val source: ProductSource,
        val inputType: AddToFavoritesInputType,
        val isSynchronized: Boolean = true,
        val collectionName: String? = null,
        val recommendationType: RecommendationType? = null,
        val collectionId: String? = null,
        val isInFavoritesScreen: Boolean = false,
        val subscriptionProductPrice: SubscriptionProductPrice? = null,
        val isAvailable: Boolean? = null,
    )

    suspend operator fun invoke(params: Params) {
        /**
         * A failed lookup gives null, which is treated like "not in favorites", so the product
         * gets added.
         */
        val isInFavorites = favoritesRepository.isInFavorites(params.productId).getOrNull()
        favoritesRepository.loadingStarted(params.productId)

        /**
         * Example: true gives DELETE; false or null gives ADD.
         */
        val status = if (isInFavorites == true) {
            FavoritesAction.DELETE
        } else {
            FavoritesAction.ADD
        }

        /**
         * Only this one product is sent, mapped to its chosen action.
         */
        val result = favoritesApiRepository.toggleRemoteFavoriteStatus(
            products = mapOf(params.productId to status)
        )

        if (result.isSuccess) {
            // The changed flag is not set when the toggle comes from the favorites screen itself.
            if (!params.isInFavoritesScreen) {
                favoritesApiRepository.favoritesChangedValue = true
            }
            val favoriteItem = FavoriteItem(
                productId = params.productId,
                isSynchronized = params.isSynchronized
            )
            // The local state changes only after the remote change has succeeded; if the remote
            // call fails, the local state and analytics stay as they were.
            val toggleFavoriteStatusResult = favoritesRepository.toggleLocalFavoriteStatus(favoriteItem)

            if (toggleFavoriteStatusResult.isSuccess) {
                // The state that gets logged is the value returned by the local toggle, not the
                // one read at the start.
                logFavoritesEvent(params, isInFavorites = toggleFavoriteStatusResult.getOrThrow())
            }
        }

        /**
         * This runs whether the remote and local steps succeeded or not, so the loading state is
         * cleared in every case that does not throw.
         */
        delay(1)
        favoritesRepository.loadingFinished(params.productId)
    }

    /**
     * The user id must be non-null here, because both event branches force-unwrap it.
     */
    private fun logFavoritesEvent(params: Params, isInFavorites: Boolean) {
        val basket = basketRepository.basketLocal.getOrNull()
        val userId = userRepository.user.id
        // Price rule: a friend user with a special price gets the special price, and everyone else
        // gets the actual price. For example, with special 500 and actual 600, a friend gets 500
        // and others get 600. With no subscription price, the price is null.
        with (params.subscriptionProductPrice) {
            if (isInFavorites) {
                ECommerceKit.log(
                    ECommerceEvent.ProductAddedToWishList(
                        productId = params.productId,
                        price =
                            if (userRepository.user.isFriend() && this?.special != null) this.special
                            else this?.actual,
                        isInStock = params.isAvailable
                    )
                )
            }
        }
        // Without a local basket, the cart id is an empty string. Only the add event carries the
        // source and the collection id.
        ECommerceKit.log(
            if (isInFavorites) {
                ECommerceEvent.AddFavorites(
                    source = params.source,
                    inputType = params.inputType,
                    userId = userId!!,
                    cartId = basket?.id ?: "",
                    productId = params.productId,
                    collectionName = params.collectionName,
                    recommendationType = params.recommendationType,
                    collectionId = params.collectionId
                )
            } else {
                ECommerceEvent.RemoveFavorites(
                    inputType = params.inputType,
                    userId = userId!!,
                    cartId = basket?.id ?: "",
                    productId = params.productId,
                    collectionName = params.collectionName,
                    recommendationType = params.recommendationType
                )
            }
        )
    }
}
