/*
 * Converts a profile response into the domain User by reading every field from its data object and
 * copying most of them one-to-one. Subscriptions are converted one at a time, and addresses go
 * through AddressListMapper. A null referralId or referralCode becomes an empty string through
 * orEmpty. A missing status falls back to SubscriptionStatus.empty, so none of these four User
 * fields is left null.
 */
package kz.zenleria.arbuzkz.auth.data.mapper

import kz.zenleria.arbuzkz.address.data.mapper.AddressListMapper
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.common.domain.User
import kz.zenleria.arbuzkz.core.network.model.ApiSubscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import unnamed.Mapper2

object ProfilePostMapper : Mapper2<ApiProfilePost, User> {
    override fun map(source: ApiProfilePost): User {
        // Every value is read from source.data; nothing else on the outer ApiProfilePost is used.
        return User(
            id = source.data.id,
            name = source.data.name,
            email = source.data.email,
            birthDate = source.data.birthDate,
            phone = source.data.phone,
            typeName = source.data.typeName,
            requisites = source.data.requisites,
            isLegalEntity = source.data.isLegalEntity,
            bonusAmount = source.data.bonusAmount,
            referralId = source.data.referralId.orEmpty(),
            referralCode = source.data.referralCode.orEmpty(),
            subscriptions = source.data.subscriptions.map(ApiSubscription::map),
            addresses = AddressListMapper.map(source.data.addresses),
            status = source.data.status
                ?.map()
                ?: SubscriptionStatus.empty
        )
    }
}
