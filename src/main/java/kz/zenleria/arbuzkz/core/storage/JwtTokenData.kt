/*
 * Holds the claims of a JWT body, which TokenSharedStorage fills by parsing the stored token with
 * Gson.
 */
package kz.zenleria.arbuzkz.core.storage

data class JwtTokenData(
    val cid: String,
    val consumer: Consumer,
    val exp: Long,
    val iat: Int,
    val iss: String,
    val jti: String
) {
    data class Consumer(
        val id: String,
        val name: String
    )
}
