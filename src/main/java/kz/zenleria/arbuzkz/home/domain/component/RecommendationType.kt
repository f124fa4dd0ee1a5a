/*
 * Enumerates recommendation sources, each paired with a wire string, and makes them Parcelable by
 * writing the constant name and restoring it with valueOf. The companion's extension converts a
 * wire string back to a constant.
 */
package kz.zenleria.arbuzkz.home.domain.component

import android.os.Parcel
import android.os.Parcelable

enum class RecommendationType(val value: String) : Parcelable {
    HOME_NEW("advisor:new:home"),
    HOME_HITS("advisor:hits:home"),
    COMBO_CART("advisor:combo:cart"),
    COMBO_PRODUCT_DETAIL("advisor:combo:product-detail"),
    HOME_NEW_MISO("advisor:new:home:miso.ai"),
    HOME_HITS_MISO("advisor:hits:home:miso.ai"),
    COMBO_CART_MISO("advisor:combo:cart:miso.ai"),
    RECOMMENDATION_AFTER_CART("miso.ai:rec:after-cart"),
    COMBO_PRODUCT_DETAIL_MISO("advisor:combo:product-detail:miso.ai"),
    ZENLERIA_CHEF("zenleria_chef"),
    CATALOG("catalog"),
    SEARCH("search"),
    DISCOUNT_CATEGORY("discount_category"),
    PRIVATE_LABEL_CATEGORY("private_label_category"),
    COLLECTIONS("collections"),
    PRODUCT_TOP("product_top"),
    FAVORITES("favorites"),
    ORDER_HISTORY("order_history"),
    FREQUENTLY_PURCHASED("frequently_purchased"),
    SEARCH_TOP_5("search:top-5"),
    MEGA_BANNER("mega_banner");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the name, not value, because createFromParcel uses valueOf, which matches names
        // such as HOME_HITS rather than "advisor:hits:home".
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendationType> {
            override fun createFromParcel(parcel: Parcel): RecommendationType {
                // A null string, or one that names no constant, makes this throw.
                return RecommendationType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RecommendationType?> {
                return arrayOfNulls(size)
            }

        }

        fun String.toRecommendationType(): RecommendationType? {
            // Matches on value, not name, and returns null for unknown strings: "search:top-5"
            // gives SEARCH_TOP_5, while "SEARCH_TOP_5" gives null.
            return RecommendationType.entries.find { it.value == this }
        }
    }
}
