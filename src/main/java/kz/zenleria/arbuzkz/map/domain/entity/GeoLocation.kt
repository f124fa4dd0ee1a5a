/*
 * A latitude/longitude pair that can be written to a Parcel. It is built from a [lng, lat] list or
 * a "lng,lat" string, maps itself to a City by a box around each city centre, compares with other
 * points after rounding, and treats zero coordinates as invalid.
 */
package kz.zenleria.arbuzkz.map.domain.entity

import android.os.Parcel
import android.os.Parcelable

import kz.zenleria.arbuzkz.common.domain.City

import unnamed.round

/**
 * The box is inclusive and spans range degrees on each side. For example, a centre lat of 43.2
 * with the default 2.0 accepts 41.2..45.2. The box is symmetric, so swapping the two points gives
 * the same result.
 */
private fun isWithinGeoRange(
    geoCenter: GeoLocation,
    geoLocation: GeoLocation,
    range: Double = 2.0,
): Boolean {
    val latRange = geoCenter.lat - range..geoCenter.lat + range
    val lngRange = geoCenter.lng - range..geoCenter.lng + range
    return latRange.contains(geoLocation.lat) && lngRange.contains(geoLocation.lng)
}


data class GeoLocation(
    val lat: Double,
    val lng: Double,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocation> =
            object : Parcelable.Creator<GeoLocation> {
                override fun createFromParcel(source: Parcel): GeoLocation {
                    return GeoLocation(
                        source.readDouble(),
                        source.readDouble(),
                    )
                }

                override fun newArray(size: Int): Array<GeoLocation?> =
                    arrayOfNulls(size)
            }

        // The list holds the longitude first, then the latitude.
        fun create(list: List<Double>): GeoLocation = GeoLocation(
            lng = list[0],
            lat = list[1],
        )

        // Parses a "lng,lat" string; missing or invalid parts become 0.0.
        fun create(value: String): GeoLocation {
            val values = value.split(",")
            return GeoLocation(
                lat = values.getOrNull(1)?.toDoubleOrNull() ?: 0.0,
                lng = values.getOrNull(0)?.toDoubleOrNull() ?: 0.0,
            )
        }
    }

    /**
     * Almaty is tested first, so a point inside both boxes resolves to Almaty. A point in neither
     * box also falls back to Almaty.
     */
    fun getCityFromLocation(): City = when {
        isWithinGeoRange(this, City.ALMATY_CITY.geocenter) -> City.ALMATY_CITY
        isWithinGeoRange(this, City.ASTANA_CITY.geocenter) -> City.ASTANA_CITY
        else -> City.ALMATY_CITY
    }

    fun isSameLocation(
        location: GeoLocation,
        roundAccuracy: Int = 3,
    ): Boolean {
        // Both coordinates must match after each is passed through the imported round helper with
        // roundAccuracy (3 by default).
        return lat.round(roundAccuracy) == location.lat.round(
            roundAccuracy,
        ) &&
                lng.round(roundAccuracy) == location.lng.round(roundAccuracy)
    }

    /**
     * A 0.0 in either coordinate counts as invalid, and create(String) gives 0.0 for parts it
     * cannot parse. A real point on the equator or the prime meridian is therefore also rejected.
     */
    fun isValid(): Boolean = lat != 0.0 && lng != 0.0

    override fun describeContents(): Int = 0

    /**
     * Writes lat then lng, which is the order createFromParcel reads them in and the order
     * GeoAddress relies on when it nests this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }
}
