/*
 * Startup banner as parsed from JSON, where map() turns it into a FullscreenBanner.
 */
package kz.zenleria.arbuzkz.home.data.entity

import kz.zenleria.arbuzkz.banner.FullscreenBanner
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ApiStartupBanner(
    val id: String,
    val url: String,
    val backgroundColor: String?,
) {
    /**
     * Arguments are passed by position as url, backgroundColor, then id, so they must follow
     * FullscreenBanner's parameter order.
     */
    fun map(): FullscreenBanner {
        return FullscreenBanner(
            url,
            backgroundColor,
            id,
        )
    }
}
