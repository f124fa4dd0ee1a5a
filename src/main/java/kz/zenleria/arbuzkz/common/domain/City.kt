/*
 * Describes a city as a parcelable value with an id, display name and map center, and maps its id
 * to a default store id. Two preset cities are built from the id constants, so each resolves to
 * its own store.
 */
package kz.zenleria.arbuzkz.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

@Parcelize
data class City(
    val id: String,
    val name: String,
    val geocenter: GeoLocation,
) : Parcelable {

    /**
     * Computed on every read from id. Any id other than the two known ones falls back to the
     * Almaty store, so id "999" gives "1".
     */
    val defaultStoreId: String
        get() = when (id) {
            CITY_ID_ALMATY -> DEFAULT_STORE_ID_ALMATY
            CITY_ID_ASTANA -> DEFAULT_STORE_ID_ASTANA
            else -> DEFAULT_STORE_ID_ALMATY
        }

    companion object {
        const val CITY_ID_ALMATY = "21"
        private const val DEFAULT_STORE_ID_ALMATY = "1"
        const val CITY_ID_ASTANA = "10432"
        private const val DEFAULT_STORE_ID_ASTANA = "4"

        /**
         * Uses CITY_ID_ALMATY, so this instance's defaultStoreId is "1"; ASTANA_CITY's is "4".
         */
        val ALMATY_CITY = City(
            id = CITY_ID_ALMATY,
            name = "Алматы",
            geocenter = GeoLocation(
                43.249017,
                76.907610,
            )
        )

        val ASTANA_CITY = City(
            id = CITY_ID_ASTANA,
            name = "Астана",
            geocenter = GeoLocation(
                51.157107,
                71.451987,
            )
        )
    }

}
