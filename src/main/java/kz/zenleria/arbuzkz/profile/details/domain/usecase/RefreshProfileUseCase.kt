/*
 * Fetches the current profile and, only on success, sets the analytics user id and saves the user
 * locally. A failed fetch is returned as a failure and touches no local state. On success the
 * caller gets Unit, not the profile.
 */
package kz.zenleria.arbuzkz.profile.details.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository

class RefreshProfileUseCase(
    private val repository: ProfileRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): Result<Unit> {
        val getUserProfileResult = repository.getUserProfile()
        val post = getUserProfileResult.getOrElse {
            return Result.failure(it)
        }

        ECommerceKit.set(ECommerceProperty.UserId(post.data.id))

        userRepository.saveUser(
            user = post.data,
        )

        return Result.success(Unit)
    }
}
