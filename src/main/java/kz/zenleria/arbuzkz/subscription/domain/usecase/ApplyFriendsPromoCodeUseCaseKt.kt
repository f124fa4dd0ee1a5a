/*
 * Identifies the friends subscription option by an exact match on its key.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.core.network.model.ApiSubscriptionOption

internal val ApiSubscriptionOption.isFriends: Boolean
    get() = key == "friends"
