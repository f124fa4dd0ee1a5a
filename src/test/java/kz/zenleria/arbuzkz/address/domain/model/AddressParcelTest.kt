/*
 * Writes an Address with a city and mixed null and set fields into a Parcel, then reads it back
 * through Address.Creator. The test expects the copy to equal the original, so every field must be
 * written and read in the same order.
 */
package kz.zenleria.arbuzkz.address.domain.model

import android.os.Parcel
import kz.zenleria.arbuzkz.common.domain.City
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressParcelTest {
    @Test
    fun addressSurvivesParcelWithItsCityAndFollowingFields() {
        val address = Address(
            id = "1", hash = "h", name = null, cityId = "10432", street = "Abay", house = null,
            floor = "2", entrance = null, addressLine2 = null, zipCode = "z", apartment = "3",
            geopoint = GeoLocation(51.1, 71.4), isMain = false, city = City.ASTANA_CITY,
            storeId = "4", comment = null, isDetailsShown = true,
        )
        val parcel = Parcel.obtain()
        address.writeToParcel(parcel, 0)
        // The parcel's position sits at the end after writing, so it is rewound before reading.
        parcel.setDataPosition(0)
        assertEquals(address, Address.Creator().createFromParcel(parcel))
        // The parcel goes back to the platform pool after the check.
        parcel.recycle()
    }
}
