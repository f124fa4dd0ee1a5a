/*
 * Parcelable banner data carried in fragment arguments: the page URL, an optional background color
 * string and an optional id.
 */
package kz.zenleria.arbuzkz.banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullscreenBanner(
    val url: String,
    val backgroundColor: String? = "#FFFFFFFF",
    val id: String? = null
) : Parcelable
