/*
 * Keeps the signed-in user in a DataStore of the User proto and exposes it both as a flow and, by
 * blocking, as a single snapshot. Login state, subscriptions, addresses, friend status and the
 * selected store are all worked out again from a fresh read each time they are used. Writes go
 * through DataStore.updateData. The two saveUser overloads replace profile fields, and
 * clearUserData wipes everything except the selected store. Both saveUser overloads and
 * clearUserData also update the analytics authorized flag.
 */
package kz.zenleria.arbuzkz.user.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.address.data.mapper.AddressProtoMapper
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.store.data.StoreMapper
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.subscription.data.map
import kz.zenleria.arbuzkz.subscription.data.toProto
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionType
import kz.zenleria.arbuzkz.user.domain.UserRepository

class UserRepositoryImpl(
    private val dataStore: DataStore<User>,
) : UserRepository {
    /**
     * Emits the stored user and then every later value written through updateData.
     */
    override val userFlow: Flow<User>
        get() = dataStore.data

    // Blocks the caller until the stored user has been read.
    override val user: User
        get() = runBlocking(EmptyCoroutineContext) { dataStore.data.first() }

    val userId: String get() = user.id

    /**
     * Logged in means the stored id has at least one non-whitespace character, so an empty id or
     * an id such as "  " counts as logged out; each call does a blocking read.
     */
    override fun isLoggedIn(): Boolean {
        return userId.trim().isNotBlank()
    }

    /**
     * Each access does a new blocking read and maps the whole list again, so using it twice in one
     * expression reads the store twice.
     */
    val subscriptions: List<Subscription> get() = user.subscriptionsList.map { it.map() }

    override val addresses: List<Address> get() = user.addressesList.map { with(AddressProtoMapper) { it.map() } }

    /**
     * True when any subscription has type Friends and status Active or Grace; no subscriptions, or
     * any other status, gives false.
     */
    val isFriend get() =
        subscriptions.any {
            it.type == SubscriptionType.Friends &&
                (it.status.value == SubscriptionStatus.Value.Active || it.status.value == SubscriptionStatus.Value.Grace)
        }

    val selectedStore: Store get() = with(StoreMapper) { user.store.map() }

    override suspend fun saveUser(data: ApiProfilePost.Data, authMethod: AuthMethod): User {
        // The authorized flag follows whether the response has a non-empty id, so an empty id
        // marks the user as not authorized.
        ECommerceKit.set(ECommerceProperty.IsAuthorized(data.id.isNotEmpty()))
        return dataStore.updateData {
            // Subscriptions and addresses are cleared first because addAll appends, and without
            // the clear the old entries would stay next to the new ones.
            it.toBuilder()
                .clearSubscriptions()
                .clearAddresses()
                .setId(data.id)
                .setName(data.name)
                .setPhone(data.phone)
                .setEmail(data.email)
                .setDateOfBirth(data.birthDate)
                .setBonusAmount(data.bonusAmount)
                .setReferralCode(data.referralCode ?: "")
                .addAllSubscriptions(data.subscriptions.map { it.toProto() })
                .addAllAddresses(data.addresses.map { with(AddressProtoMapper) { it.toProto() } })
                .run {
                    // Unknown leaves the auth method already stored in place instead of
                    // overwriting it.
                    if (authMethod != AuthMethod.Unknown) setAuthMethod(authMethod.toProto())
                    else this
                }
                .build()
        }
    }

    /**
     * Unlike the other overload, this keeps the stored subscriptions, auth method and store; it
     * replaces only the profile fields and addresses, and it returns nothing.
     */
    override suspend fun saveUser(user: kz.zenleria.arbuzkz.common.domain.User) {
        ECommerceKit.set(ECommerceProperty.IsAuthorized(user.id.isNotEmpty()))

        dataStore.updateData {
            it.toBuilder()
                .clearAddresses()
                .setId(user.id)
                .setName(user.name)
                .setPhone(user.phone)
                .setEmail(user.email)
                .setDateOfBirth(user.birthDate)
                .setBonusAmount(user.bonusAmount)
                .setReferralCode(user.referralCode ?: "")
                .addAllAddresses(user.addresses.map { with(AddressProtoMapper) { it.toProto() } })
                .build()
        }
    }

    /**
     * Replaces only the store and returns the user as written.
     */
    override suspend fun setStore(store: Store): User {
        return dataStore.updateData { it.toBuilder().setStore(store.toProto()).build() }
    }

    override suspend fun clearUserData() {
        // The store is read before the update so it can be set back after clear() resets every
        // field; this read goes through the blocking user getter.
        val store = user.store
        dataStore.updateData { it.toBuilder().clear().setStore(store).build() }
        // The flag is set to false only after the stored data has been cleared.
        ECommerceKit.set(ECommerceProperty.IsAuthorized(false))
    }
}
