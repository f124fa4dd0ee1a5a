/*
 * Parcelable Moshi model of a product media item, mapped to a domain image or video.
 */
package kz.zenleria.arbuzkz.product.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.product.entity.ProductVisualContent

@Parcelize
@JsonClass(generateAdapter = true)
data class ApiProductImage(
    val id: String,
    val url: String?,
    val alt: String?,
    val videoUrl: String?
) : Parcelable {

    fun map(): ProductVisualContent {
        if (videoUrl == null) {
            return ProductVisualContent.ProductImage(id, url.orEmpty(), alt)
        }

        // When videoUrl is set, url becomes the video's preview image, empty if null.
        return ProductVisualContent.ProductVideo(
            id = id,
            url = videoUrl,
            previewUrl = url.orEmpty()
        )
    }
}
