/*
 * Models a profile response whose single "data" object holds the user's fields, and turns it into
 * the domain User. Moshi fills Data from JSON; map() passes plain fields straight through and
 * converts subscriptions, addresses and the optional status with their own mappers.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.address.data.entity.ApiAddress
import kz.zenleria.arbuzkz.address.data.mapper.AddressListMapper
import kz.zenleria.arbuzkz.common.domain.User

@JsonClass(generateAdapter = true)
data class ApiProfilePost(
    val data: Data,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val id: String,
        val name: String,
        val email: String,
        val birthDate: String,
        val phone: String,
        val typeName: String,
        val requisites: String,
        val isLegalEntity: Boolean,
        val bonusAmount: Double,
        val referralId: String?,
        val referralCode: String?,
        val subscriptions: List<ApiSubscription>,
        val addresses: List<ApiAddress>,
        val status: ApiSubscriptionStatus?
    ) {
        /**
         * Arguments are positional, so their order must match User's constructor; a null status
         * stays null instead of being mapped.
         */
        fun map(): User {
            return User(
                id, name, email, birthDate, phone, typeName, requisites,
                isLegalEntity, bonusAmount, referralId, referralCode,
                subscriptions.map { it.map() }, AddressListMapper.map(addresses), status?.map()
            )
        }
    }
}
