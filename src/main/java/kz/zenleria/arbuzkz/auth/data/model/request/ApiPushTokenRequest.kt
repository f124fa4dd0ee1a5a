/*
 * Request body carrying a push token and a notification opt-in flag, written as
 * notification_enabled.
 */
package kz.zenleria.arbuzkz.auth.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPushTokenRequest(
    val token: String,
    @Json(name = "notification_enabled")
    val notificationEnabled: Boolean,
)
