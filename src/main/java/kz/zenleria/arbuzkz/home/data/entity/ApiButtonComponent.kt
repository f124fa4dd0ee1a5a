/*
 * Models the button component received from the API and converts it to the domain ButtonComponent.
 * Its payload sits under the JSON "data" key; map() copies the title, turns the action string into
 * a ComponentAction, and maps the color string to a button theme.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction

@JsonClass(generateAdapter = true)
internal data class ApiButtonComponent(
    @Json(name = "data")
    val data: ApiButtonComponentData,
): ApiComponent(ApiComponentType.button) {

    companion object {
        private const val BUTTON_COMPONENT_COLOR_ACCENT = "accent"
        private const val BUTTON_COMPONENT_COLOR_SECONDARY = "secondary"
    }

    fun map(): Component.ButtonComponent {
        return Component.ButtonComponent(
            title = data.title,
            action = ComponentAction.map(data.action),
            style = when (data.color) {
                // Only "secondary" selects Secondary; "accent" and any other color, such as
                // "primary", fall back to Accent.
                BUTTON_COMPONENT_COLOR_ACCENT -> Component.ButtonComponent.ButtonTheme.Accent
                BUTTON_COMPONENT_COLOR_SECONDARY -> Component.ButtonComponent.ButtonTheme.Secondary
                else -> Component.ButtonComponent.ButtonTheme.Accent
            }
        )
    }

    @JsonClass(generateAdapter = true)
    internal data class ApiButtonComponentData(
        val title: String,
        val action: String?,
        val color: String,
    )

}
