/*
 * Wraps a banner-button payload read from JSON and converts it into the domain
 * BannerButtonComponent. Any text that is missing, including the whole payload, becomes an empty
 * string.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.component.Component

@JsonClass(generateAdapter = true)
data class ApiBannerButtonComponent(
    val component: ApiBannerButtonComponentData?
) : ApiComponent(type = ApiComponentType.bannerButton) {
    /**
     * When component is null, all four domain fields come out empty. Otherwise only a null
     * buttonTitle is replaced.
     */
    fun map(): Component.BannerButtonComponent {
        val title = component?.title ?: ""
        val subtitle = component?.subtitle ?: ""
        val buttonTitle = component?.buttonTitle ?: ""

        // The first constructor parameter keeps its default value.
        return Component.BannerButtonComponent(
            title = title,
            action = component?.action ?: "",
            subtitle = subtitle,
            buttonText = buttonTitle
        )
    }

    /**
     * Title, action and subtitle are declared non-null, so only buttonTitle may be absent here.
     */
    @JsonClass(generateAdapter = true)
    data class ApiBannerButtonComponentData(
        val title: String,
        val action: String,
        val subtitle: String,
        val buttonTitle: String?
    )
}
