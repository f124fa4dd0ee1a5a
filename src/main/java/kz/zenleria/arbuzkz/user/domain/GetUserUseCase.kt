/*
 * Passes the repository's user through unchanged: invoke returns the current value, and invokeFlow
 * returns the ongoing stream.
 */
package kz.zenleria.arbuzkz.user.domain

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.User

class GetUserUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): User {
        return userRepository.user
    }

    fun invokeFlow(): Flow<User> {
        return userRepository.userFlow
    }
}
