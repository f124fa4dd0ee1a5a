/*
 * Holds one banner entry as parsed from the API, with a type tag and a nested data object, and
 * converts it into the ProductBanner entity. Moshi adapters are generated for both classes.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass
import kz.zenleria.arbuzkz.product.entity.ProductBanner

@JsonClass(generateAdapter = true)
data class ApiProductBanner(
    val type: String,
    val data: ApiProductBannerData,
) {

    /**
     * Copies seven fields out of data. type, closeable and detailText are not carried into
     * ProductBanner.
     */
    fun map(): ProductBanner {
        return ProductBanner(
            id = data.id,
            action = data.action,
            image = data.image,
            ratio = data.ratio,
            contentPosition = data.contentPosition,
            sideMargins = data.sideMargins,
            cornerRadius = data.cornerRadius
        )
    }

    @JsonClass(generateAdapter = true)
    data class ApiProductBannerData(
        val id: String,
        val action: String?,
        val image: String?,
        val closeable: Boolean,
        var ratio: Double,
        val contentPosition: Int,
        val cornerRadius: Int,
        val sideMargins: Int,
        val detailText: String,
    )
}
