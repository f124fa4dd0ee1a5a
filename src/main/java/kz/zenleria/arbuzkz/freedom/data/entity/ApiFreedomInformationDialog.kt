/*
 * Holds optional dialog text, icon and buttons decoded from JSON; every field may be null.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFreedomInformationDialog(
    val title: String?,
    val description: String?,
    val icon: String?,
    val buttons: List<ApiButton>?,
)
