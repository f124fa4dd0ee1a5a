/*
 * Selects a store through the store repository and, only on success, saves it for the user,
 * invalidates the catalog and basket repositories and sets analytics properties. The Store
 * overload runs those three updates concurrently; the id overload runs them in order and takes the
 * store marked selected from the returned list. Both return the repository result unchanged.
 */
package kz.zenleria.arbuzkz.store.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.store.domain.entity.StoreRequest
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SelectStoreUseCase(
    private val storeRepository: StoreRepository,
    private val basketRepository: BasketRepository,
    private val catalogRepository: CatalogRepository,
    private val userRepository: UserRepository,
) {
    /**
     * Records the store's name and id as analytics properties; both overloads call it only after a
     * successful selection.
     */
    private fun setUserProperty(store: Store) {
        ECommerceKit.set(ECommerceProperty.Store(store.name))
        ECommerceKit.set(ECommerceProperty.StoreId(store.id))
    }

    suspend operator fun invoke(store: Store): Result<List<Store>> {
        val result = storeRepository.selectStore(
            StoreRequest(id = store.id)
        )
        // A failed selection returns at once, leaving user, repositories and analytics untouched.
        if (result.isFailure) return result
        // The three updates run concurrently and are all awaited before returning.
        coroutineScope {
            launch { userRepository.setStore(store) }
            launch { catalogRepository.invalidate() }
            launch { basketRepository.invalidate() }
        }
        setUserProperty(store = store)

        return result
    }

    suspend operator fun invoke(storeId: String): Result<List<Store>> {
        val result = storeRepository.selectStore(
            StoreRequest(id = storeId)
        )
        if (result.isFailure) return result

        val stores = result.getOrThrow()
        // first throws NoSuchElementException when no returned store is marked selected, and that
        // exception escapes rather than being wrapped in the Result.
        userRepository.setStore(stores.first { it.isSelected })
        catalogRepository.invalidate()
        basketRepository.invalidate()
        setUserProperty(store = stores.first { it.isSelected })

        return result
    }
}
