/*
 * Pairs a token with a notification flag whose JSON key is notification_enabled, set through the
 * @Json name.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPushTokenRequest(
    val token: String,
    @param:Json(name = "notification_enabled") val notificationEnabled: Boolean,
)
