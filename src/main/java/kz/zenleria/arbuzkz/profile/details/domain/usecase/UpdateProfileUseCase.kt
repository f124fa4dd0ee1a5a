/*
 * Sends a profile update and, on success, sets the analytics user id and saves the returned user
 * locally. Both arguments default to null, so a caller can pass only the field it sets, and the
 * other stays null in the request.
 */
package kz.zenleria.arbuzkz.profile.details.domain.usecase

import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.profile.details.domain.entity.UpdateProfileRequest
import kz.zenleria.arbuzkz.profile.details.domain.repository.ProfileRepository
import kz.zenleria.arbuzkz.user.domain.UserRepository

class UpdateProfileUseCase(
    private val repository: ProfileRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(
        name: String? = null,
        dateOfBirth: String? = null,
    ): Result<ApiProfilePost> {
        val request = UpdateProfileRequest(
            name = name,
            birthDate = dateOfBirth,
        )
        val result = repository.updateUserProfile(request)

        // A failure, or a success whose value is null, returns the original result unchanged
        // without touching analytics or the stored user.
        val post = result.getOrNull()
            ?: return result

        ECommerceKit.set(ECommerceProperty.UserId(post.data.id))

        userRepository.saveUser(
            user = post.data,
        )

        return result
    }
}
