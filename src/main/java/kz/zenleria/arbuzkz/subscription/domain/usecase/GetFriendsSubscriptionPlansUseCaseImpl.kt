/*
 * Loads all subscription options and keeps only the plans of the friends option, converting each
 * with that option's provider.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class GetFriendsSubscriptionPlansUseCaseImpl(
    private val repository: SubscriptionRepository,
) : GetFriendsSubscriptionPlansUseCase {

    override suspend operator fun invoke(): Result<List<SubscriptionPlan>> {
        return repository.getSubscriptionOptions().map { plansOption ->
            val friendsOption = plansOption.filter { it.isFriends }

            // Only the first friends option is used; with none the list is empty, and a failed
            // load passes through unchanged.
            if (friendsOption.isNotEmpty()) {
                friendsOption.first().plans
                    .map { it.map(provider = friendsOption.firstOrNull()?.provider.orEmpty()) }
            } else {
                emptyList()
            }
        }
    }
}
