/*
 * Holds the list of message sections; Moshi is asked to generate its JSON adapter.
 */
package kz.zenleria.arbuzkz.messages.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSections(
    val sections: List<ApiMessageSection>
)
