/*
 * Keeps two promo-code discounts, the user's own and a friends' one, in two DataStores of the same
 * preferences type. Each is offered as a flow, a one-shot read, a save and a clear. Validation
 * calls the network service inside apiCall and maps the response to a domain Discount, but stores
 * nothing, so a caller must pass the result to a save method to keep it.
 */
package kz.zenleria.arbuzkz.home.data.repository

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kz.zenleria.arbuzkz.DiscountPreferences
import kz.zenleria.arbuzkz.core.network.DiscountService
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository
import unnamed.ApiCallHandler

internal class DiscountRepositoryImpl(
    private val service: DiscountService,
    private val discountDataStore: DataStore<DiscountPreferences>,
    private val friendsDiscountDataStore: DataStore<DiscountPreferences>
) : DiscountRepository, ApiCallHandler {
    // Stored preferences are filtered and then mapped to the domain discount
    override val discountFlow: Flow<Discount> =
        DiscountRepositoryImplSpecialInlinedMapClosure(
            DiscountRepositoryImplSpecialInlinedFilterClosure(discountDataStore.data)
        )
    /**
     * Built the same way as discountFlow, but reads the friends store, so the two discounts update
     * independently.
     */
    override val friendsDiscountFlow: Flow<Discount> =
        DiscountRepositoryImplSpecialInlinedMapClosure2(
            DiscountRepositoryImplSpecialInlinedFilterClosure2(friendsDiscountDataStore.data)
        )

    override suspend fun validateDiscount(promocode: String) =
        apiCall {
            // Only the data payload is mapped to the domain type.
            service.validateDiscount(promocode)
                .data.map()
        }

    override suspend fun saveDiscount(discount: Discount) {
        discountDataStore.updateData {
            // The builder starts from the stored message, so fields not set here, such as the
            // subscription ids, keep their previous values.
            it.toBuilder()
                .setMinOrderAmount(discount.minOrderAmount)
                .setDiscountType(discount.discountType)
                .setPromocode(discount.promocode)
                .setActive(discount.active)
                .setReason(discount.reason)
                .setValue(discount.value)
                .setType(discount.type)
                .build()
        }
    }

    override suspend fun saveFriendsDiscount(discount: Discount) {
        friendsDiscountDataStore.updateData {
            // Also writes the two subscription ids, which only this friends variant stores.
            it.toBuilder()
                .setMinOrderAmount(discount.minOrderAmount)
                .setDiscountType(discount.discountType)
                .setPromocode(discount.promocode)
                .setActive(discount.active)
                .setReason(discount.reason)
                .setValue(discount.value)
                .setType(discount.type)
                .setSubscriptionPlanId(discount.subscriptionPlanId)
                .setSubscriptionTypeId(discount.subscriptionTypeId)
                .build()
        }
    }

    override suspend fun deleteDiscount() {
        // clear() resets every field to its default and writes that back, leaving an emptied
        // record rather than removing the store.
        discountDataStore.updateData { it.toBuilder().clear().build() }
    }

    override suspend fun deleteFriendsDiscount() {
        friendsDiscountDataStore.updateData { it.toBuilder().clear().build() }
    }

    override suspend fun getDiscount() =
        discountDataStore.data.first().let { with(DiscountMapper) { it.map() } }

    override suspend fun getFriendsDiscount() =
        friendsDiscountDataStore.data.first().let { with(DiscountMapper) { it.map() } }
}
