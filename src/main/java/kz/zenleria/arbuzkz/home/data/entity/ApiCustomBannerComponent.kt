/*
 * Models a custom banner component as an outer object holding one required data object, and turns
 * it into the domain banner through map; Moshi reads and writes both layers.
 */
package kz.zenleria.arbuzkz.home.data.entity

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction

@JsonClass(generateAdapter = true)
data class ApiCustomBannerComponent(
    val data: ApiCustomBannerComponentData,
) : ApiComponent(ApiComponentType.customBanner) {

    /**
     * Copies each field across, renaming icon to iconName; only link goes through
     * ComponentAction.map.
     */
    fun map(): Component.CustomBannerComponent = Component.CustomBannerComponent(
        text = data.text,
        iconName = data.icon,
        backgroundColor = data.backgroundColor,
        action = ComponentAction.map(data.link),
        promoCodeTitle = data.promocodeTitle,
        promoCode = data.promocode,
        promoApplyMessage = data.promoApplyMessage,
    )

    /**
     * Only text and link are required; the other five fields may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class ApiCustomBannerComponentData(
        val text: String,
        val icon: String?,
        val backgroundColor: String?,
        val link: String,
        val promocodeTitle: String?,
        val promocode: String?,
        val promoApplyMessage: String?,
    )
}
