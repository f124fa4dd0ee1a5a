/*
 * Adjusts a home-screen component list before display. `buildList` chains four list transforms: a
 * remote-config filter, a basket and favorites refresh of product components, replacement or
 * removal of the discount component, and removal of stories when unavailable. Only the product
 * refresh calls the repositories, once per product.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.repository.FavoritesRepository
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.OffersComponent
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.product.entity.Product

internal class HomeComponentMapper(
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository
) {

    /**
     * The order matters: with the NewMainPage flag on, `checkRemoteConfig` has already removed
     * every `DiscountComponent`, so `updateDiscount` finds nothing to replace and `discount` has
     * no effect.
     */
    suspend fun buildList(
        components: List<Component> = emptyList(),
        discount: Discount,
        isStoriesAvailable: Boolean
    ): List<Component> = components
        .checkRemoteConfig(isOffersEnabled = RemoteConfig.getBoolean(RemoteConfig.Key.NewMainPage))
        .syncProductComponents()
        .updateDiscount(discount)
        .updateStoriesComponent(isStoriesAvailable)

    /**
     * Актуализирует товары в каждом [Component.ProductsComponent] данными корзины и избранного.
     */
    private suspend fun List<Component>.syncProductComponents() = mapNotNull { component ->
        if (component is Component.ProductsComponent) {
            // Only `products` is replaced; every other field of the component is carried over by
            // `copy`.
            component.copy(
                products = component.products.updateProductList()
            )
        } else {
            component
        }
    }

    /**
     * Проверяет активен ли промокод.
     * Если нет - удаляет его из списка, иначе заменяет его компонентом, собранным из [discount].
     */
    private fun List<Component>.updateDiscount(discount: Discount): List<Component> = mapNotNull { component ->
        if (component is Component.DiscountComponent) {
            // For example, an active discount with promocode "BIRTHDAY" yields null here, so the
            // discount component is dropped just as it is for an inactive one.
            if (discount.active && discount.promocode != BIRTHDAY_PROMO) {
                discount.map()
            } else {
                null
            }
        } else {
            component
        }
    }

    /**
     * Exactly one group is removed per call: with the flag true, custom banner and discount
     * components go; with it false, offers components go.
     */
    private fun List<Component>.checkRemoteConfig(isOffersEnabled: Boolean) = filterNot {
        (it is Component.CustomBannerComponent && isOffersEnabled) ||
            (it is Component.DiscountComponent && isOffersEnabled) ||
            (it is OffersComponent && isOffersEnabled.not())
    }

    private fun List<Component>.updateStoriesComponent(isStoriesAvailable: Boolean) = mapNotNull { component ->
        when {
            // Stories components are kept whenever `isStoriesAvailable` is true.
            component is Component.StoryLyStoriesComponent && !isStoriesAvailable -> null
            else -> component
        }
    }

    /**
     * Актуализирует список [Product].
     * Получает из [FavoritesRepository] и [BasketRepository] данные о нахождении товара в соответствующем списке.
     */
    private suspend fun List<Product>.updateProductList() = map { product ->
        val isFavorite = favoritesRepository.isInFavorites(product.id).getOrNull() ?: false
        // A failed quantity lookup leaves the basket state unchanged; the favorites flag is applied
        // either way.
        val basketItemQuantity = basketRepository.getQuantity(product.id).getOrNull()
        (
            if (basketItemQuantity != null) {
                // Any quantity the repository returns, zero included, marks the product as in the
                // basket; a failed favorites lookup counts as not favorite.
                product.copy(
                    basketState = BasketState.InBasket(quantity = basketItemQuantity),
                    isInFavorites = isFavorite
                )
            } else {
                product.copy(isInFavorites = isFavorite)
            }
            ) ?: product
    }

    private companion object {
        /**
         * Compared against `discount.promocode` with exact, case-sensitive string equality.
         */
        const val BIRTHDAY_PROMO = "BIRTHDAY"
    }
}
