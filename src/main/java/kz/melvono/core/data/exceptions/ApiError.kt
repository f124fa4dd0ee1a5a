/*
 * Holds an error response: an optional numeric code, a required message, and optional per-field
 * errors, each field carrying its own typed messages.
 */
package kz.melvono.core.data.exceptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiError(
    val code: Int?,
    val message: String,
    val errors: List<ApiErrors>?
) {
    @JsonClass(generateAdapter = true)
    class ApiErrors(
        val field: String,
        val messages: List<ApiErrorMessage>
    ) {
        @JsonClass(generateAdapter = true)
        class ApiErrorMessage(
            val text: String,
            val type: String
        )
    }
}
