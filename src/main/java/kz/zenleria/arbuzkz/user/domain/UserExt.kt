/*
 * Derives authorization and friend status from a User's own fields.
 */
package kz.zenleria.arbuzkz.user.domain

import kz.zenleria.arbuzkz.User
import kz.zenleria.arbuzkz.subscription.data.map
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionType

 fun User.isAuthorized(): Boolean {
    return id.trim().isBlank().not()
}

 fun User.isFriend(): Boolean {
    // Each raw subscription is mapped to its domain entity first; a single Friends subscription in
    // Active or Grace status is enough, so an empty list gives false.
    return subscriptionsList.map { it.map() }.any {
        (it.status.value == SubscriptionStatus.Value.Active || it.status.value == SubscriptionStatus.Value.Grace) &&
            it.type == SubscriptionType.Friends
    }
}
