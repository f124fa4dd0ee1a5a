/*
 * Carries one badge's display data read from JSON, and every property is nullable, so an absent
 * key leaves that property null instead of failing.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiBadge(
    val text: String?,
    val customText: List<ApiCustomText>?,
    val backgroundColor: String?,
    val textColor: String?,
    val priority: Int?,
    val basketHidden: Boolean?,
    val position: String?,
    val type: String?
)
