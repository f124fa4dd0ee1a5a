/*
 * Parses a promo-banner JSON payload into nested immutable data classes through adapters that
 * Moshi generates at compile time. Each banner carries display text, a media block and an optional
 * product, and @Json maps the payload's snake_case keys onto camelCase properties.
 */
package kz.zenleria.arbuzkz.home.data.entity.new_

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because banners has neither a default nor a nullable type, a payload missing that key or sending
 * null for it fails with JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class PromoBannerResponse(
    val banners: List<Banner>
) {
    /**
     * An absent key takes the default shown, mostly an empty string, while an explicit JSON null
     * yields null. media is non-nullable, so an absent media becomes Media() but a null media
     * throws.
     */
    @JsonClass(generateAdapter = true)
    data class Banner(
        val id: String? = "",
        val media: Media = Media(),
        val product: Product? = null,
        val name: String? = "",
        val event: String? = "",
        val description: String? = "",
        val promo: String? = "",
        val theme: String? = "",
        val title: String? = "",
        val type: String? = "",
        val url: String? = "",
        @Json(name = "promo_type")
        val promoType: String? = ""
    ) {
        @JsonClass(generateAdapter = true)
        data class Media(
            val image: String? = null,
            val video: String? = null
        )

        /**
         * An absent flag reads as false and an absent price as 0.0, so a missing price looks the
         * same as a zero price; weightMin alone defaults to null.
         */
        @JsonClass(generateAdapter = true)
        data class Product(
            val discount: String? = "",
            val id: String? = "",
            val image: String? = "",
            @Json(name = "is_available")
            val isAvailable: Boolean? = false,
            @Json(name = "is_in_favorites")
            val isInFavorites: Boolean? = false,
            @Json(name = "is_local")
            val isLocal: Boolean? = false,
            @Json(name = "is_new")
            val isNew: Boolean? = false,
            @Json(name = "is_weighted")
            val isWeighted: Boolean? = false,
            @Json(name = "main_characteristic")
            val mainCharacteristic: String? = "",
            val measure: String? = "",
            val name: String? = "",
            @Json(name = "price_actual")
            val priceActual: Double? = 0.0,
            @Json(name = "price_previous")
            val pricePrevious: Double? = 0.0,
            @Json(name = "price_special")
            val priceSpecial: Double? = 0.0,
            @Json(name = "quantity_min_step")
            val quantityMinStep: Double? = 0.0,
            @Json(name = "review_rating")
            val reviewRating: Double? = 0.0,
            @Json(name = "sell_by_piece")
            val sellByPiece: Boolean? =false,
            val weight: String? = "",
            @Json(name = "weight_max")
            val weightMax: Double? = 0.0,
            @Json(name = "weight_min")
            val weightMin: Double? = null
        )
    }
}
