/*
 * Reads a meta response with Moshi and maps its address. One test covers the fallbacks: null or
 * missing values become empty strings, addressLine and fullAddress map to other names, and the
 * geopoint string is split into coordinates. The other shows that an address without a geopoint
 * fails to read.
 */
package kz.zenleria.arbuzkz.session.data.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiMetaAddressTest {
    private val adapter = Moshi.Builder().build().adapter(ApiMetadata::class.java)

    @Test
    fun mapsSessionAddressWithFallbacks() {
        val meta = adapter.fromJson(
            """{"address":{"cityId":"10432","street":"Abay","hash":"h","house":null,"apartment":"3",
            "addressLine":"line","postCode":null,"floor":null,"entrance":null,"doorphone":null,
            "geopoint":"71.45,51.15","fullAddress":"Abay 1","comment":null,"unknown":1}}""",
        )!!
        // A missing postCode and a missing storeId both map to "", while a null house stays null.
        val address = meta.address.map()
        assertEquals("", address.zipCode)
        assertEquals("", address.storeId)
        assertEquals("line", address.addressLine2)
        assertEquals("Abay 1", address.name)
        assertNull(address.house)
        // In "71.45,51.15" the first number is taken as lng and the second as lat.
        assertEquals(51.15, address.geopoint.lat, 0.0)
        assertEquals(71.45, address.geopoint.lng, 0.0)
    }

    @Test(expected = JsonDataException::class)
    fun missingGeopointThrows() {
        // cityId and hash alone are not enough, since a missing geopoint makes reading throw
        // JsonDataException.
        adapter.fromJson("""{"address":{"cityId":"1","hash":"h"}}""")
    }
}
