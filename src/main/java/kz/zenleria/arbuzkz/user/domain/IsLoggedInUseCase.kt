/*
 * Hands the logged-in check straight to the repository and returns its answer.
 */
package kz.zenleria.arbuzkz.user.domain

class IsLoggedInUseCase(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Boolean {
        return userRepository.isLoggedIn()
    }
}
