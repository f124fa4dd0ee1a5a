/*
 * Maps each user the repository emits to true when its id is non-blank after trimming.
 */
package kz.zenleria.arbuzkz.user.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetIsUserAuthorizedUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Flow<Boolean> {
        return userRepository.userFlow.map { it.isAuthorized() }
    }
}
