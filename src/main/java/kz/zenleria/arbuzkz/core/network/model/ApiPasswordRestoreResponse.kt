/*
 * Moshi's generated adapter parses a password-restore reply, and parsing fails if a non-null field
 * is missing.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPasswordRestoreResponse(
    val result: String,
    val lifetime: Int
)
