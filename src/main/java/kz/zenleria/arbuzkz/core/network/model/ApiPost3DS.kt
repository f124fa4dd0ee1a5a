/*
 * Models a JSON body whose required data object carries a required success flag plus optional
 * cardHolderMessage, message, reason and reasonCode.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPost3DS(
    val data: ApiPost3DSData
) {
    @JsonClass(generateAdapter = true)
    data class ApiPost3DSData(
        val success: Boolean,
        val cardHolderMessage: String?,
        val message: String?,
        val reason: String?,
        val reasonCode: Int?
    )
}
