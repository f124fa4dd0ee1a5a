/*
 * Carries the optional name and birth date for a profile update request.
 */
package kz.zenleria.arbuzkz.profile.details.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileRequest(
    val name: String? = null,
    val birthDate: String? = null,
)
