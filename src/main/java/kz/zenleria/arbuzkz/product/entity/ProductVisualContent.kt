/*
 * Models one visual item of a product as either an image or a video; both kinds are parcelable, so
 * they can be passed inside Android bundles.
 */
package kz.zenleria.arbuzkz.product.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ProductVisualContent : Parcelable {

    /**
     * A video yields its preview still rather than the stream url, so any item can be drawn as a
     * picture.
     */
    val imageUrl: String
        get() = when (this) {
            is ProductImage -> url
            is ProductVideo -> previewUrl
        }

    @Parcelize
    data class ProductImage(
        val id: String,
        val url: String,
        val description: String?
    ) : ProductVisualContent()

    @Parcelize
    data class ProductVideo(
        val id: String,
        val url: String,
        val previewUrl: String
    ) : ProductVisualContent()

}
