/*
 * Device details with every field defaulted, so ApiDevice() builds; is_test and unique_id are
 * snake_case JSON keys.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json

data class ApiDevice(
    @Json(name = "is_test")
    val isTest: Boolean = false,
    val locale: String = "",
    val make: String = "",
    val model: String = "",
    val os: ApiOs = ApiOs(),
    @Json(name = "unique_id")
    val uniqueId: String = ""
)
