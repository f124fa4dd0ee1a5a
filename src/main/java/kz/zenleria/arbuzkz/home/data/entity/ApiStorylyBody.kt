/*
 * Request body whose only required part is the user; sdkVersion is serialized under the key
 * sdk_version.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json

data class ApiStorylyBody(
    val app: ApiApp = ApiApp(),
    val device: ApiDevice = ApiDevice(),
    @Json(name = "sdk_version") val sdkVersion: String = "",
    val user: ApiUser
)
