/*
 * Moshi models for a card authorization response: a required data object holding a required type,
 * optional messages and reason fields, and an optional ThreeDSData whose three strings are all
 * required when it is present.
 */
package kz.zenleria.arbuzkz.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCardAuth(
    val data: ApiCardAuthData
) {
    @JsonClass(generateAdapter = true)
    data class ApiCardAuthData(
        val type: CardResponseType,
        val cardHolderMessage: String?,
        val message: String?,
        val threeDSData: ThreeDSData?,
        val reason: String?,
        val reasonCode: Int?,
    ) {
        @JsonClass(generateAdapter = true)
        data class ThreeDSData(
            val transactionId: String,
            val paReq: String,
            val acsUrl: String
        )
    }
}
