/*
 * Request body carrying a 3-D Secure transaction id and its PaRes.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPost3DSRequest(
    val transactionId: String,
    val paRes: String
)
