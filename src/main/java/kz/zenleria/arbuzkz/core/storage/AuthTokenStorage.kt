/*
 * Contract for a mutable, nullable auth token, plus JWT data and a uuid.
 */
package kz.zenleria.arbuzkz.core.storage

interface AuthTokenStorage {
    var token: String?
    fun jwtTokenData(): JwtTokenData
    fun uuid(): String
}
