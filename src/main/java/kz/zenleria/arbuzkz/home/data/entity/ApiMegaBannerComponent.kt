/*
 * Describes the mega banner entry of a layout as Moshi-mapped data classes. A component typed
 * megabanner holds an optional compact component, which carries an optional header and a required
 * content block with a required product.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.product.data.ApiComponentHeaderButton
import kz.zenleria.arbuzkz.product.data.ApiShelfProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMegaBannerComponent(
    val component: ApiMegaBannerCompactComponent? = null
) : ApiComponent(type = ApiComponentType.megabanner) {

    /**
     * The JSON key "id" maps to componentId; content is non-null with no default, so an object
     * lacking it cannot be read.
     */
    @JsonClass(generateAdapter = true)
    data class ApiMegaBannerCompactComponent(
        @Json(name = "id") val componentId: String?,
        val header: ApiMegaBannerHeader?,
        val content: ApiMegaBannerContent
    )

    /**
     * compactProduct is non-null with no default, so every content object must carry one.
     */
    @JsonClass(generateAdapter = true)
    data class ApiMegaBannerContent(
        val title: String?,
        val bannerId: String?,
        val description: String?,
        val image: String?,
        val action: String?,
        val compactProduct: ApiShelfProduct
    )

    @JsonClass(generateAdapter = true)
    data class ApiMegaBannerHeader(
        val title: String?,
        val text: String?,
        val button: ApiComponentHeaderButton?
    )
}
