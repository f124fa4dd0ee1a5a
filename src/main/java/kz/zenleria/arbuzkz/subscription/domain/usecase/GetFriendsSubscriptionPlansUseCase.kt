/*
 * Contract for loading the plans offered under the friends subscription option.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan

interface GetFriendsSubscriptionPlansUseCase {

    suspend operator fun invoke(): Result<List<SubscriptionPlan>>
}
