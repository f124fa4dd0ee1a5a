/*
 * Loads the store list and, on success, records one store as the user's store and in analytics,
 * then returns the repository's Result unchanged.
 */
package kz.zenleria.arbuzkz.store.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.store.domain.repository.StoreRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository

class GetStoresUseCase(
        private val repository: StoreRepository,
        private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result<List<Store>> {
        val result = repository.getStores()
        result.onSuccess { stores ->
            // Prefer the selected store, otherwise fall back to the first one
            val store = stores.find { it.isSelected } ?: stores.firstOrNull()
            // An empty list gives null here, so neither the user repository nor analytics is
            // touched. On a failed Result, the whole onSuccess block is skipped.
            if (store != null) {
                userRepository.setStore(store)
                setUserProperty(store)
            }
        }
        return result
    }

    private fun setUserProperty(store: Store) {
        // Name and id are set as two separate analytics properties.
        ECommerceKit set ECommerceProperty.Store(store.name)
        ECommerceKit set ECommerceProperty.StoreId(store.id)
    }

}
