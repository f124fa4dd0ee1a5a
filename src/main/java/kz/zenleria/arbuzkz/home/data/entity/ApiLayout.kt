/*
 * Paged layout response: a body of components plus optional paging counters, which default to null
 * when absent.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLayout(
    val body: ApiLayoutBody
){
    @JsonClass(generateAdapter = true)
    data class ApiLayoutBody(
        val components: List<ApiComponent>,
        val page: ApiPageInfo? = null
    )

    @JsonClass(generateAdapter = true)
    data class ApiPageInfo(
        val next: Int? = null,
        val totalPages: Int? = null,
        val totalComponents: Int? = null
    )
}
