/*
 * Models a component of type ApiComponentType.storylyStories with a nullable payload holding an
 * id, header, token and segment list, each paired with a generated Moshi adapter.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.product.data.ApiProductComponentHeader
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiStoryLyStoriesComponent(
    val component: ApiStorylyComponentData?,
) : ApiComponent(ApiComponentType.storylyStories) {
    /**
     * Every field is nullable, so a payload with missing keys still parses.
     */
    @JsonClass(generateAdapter = true)
    data class ApiStorylyComponentData(
        val id: String?,
        val header: ApiProductComponentHeader?,

        val token: String?,
        val segments: List<String?>?
    )
}
