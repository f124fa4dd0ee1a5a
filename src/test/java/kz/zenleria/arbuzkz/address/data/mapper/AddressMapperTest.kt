/*
 * Decodes an address JSON with Moshi and maps it with AddressMapper to check how nulls, absent
 * keys and present values come out. The json helper gives a fixed body in which most fields are
 * null, and each test appends its own trailing keys.
 */
package kz.zenleria.arbuzkz.address.data.mapper

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.address.data.model.response.ApiAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressMapperTest {
    private val adapter = Moshi.Builder().build().adapter(ApiAddress::class.java)

    /**
     * extra goes straight before the closing brace, so it must start with a comma. Passing ""
     * leaves isMain, storeId and isDetailsShown absent.
     */
    private fun json(extra: String) = """{"id":"1","name":null,"hash":"h","cityId":"21","street":null,
        "doorphone":null,"house":"5","floor":null,"entrance":null,"postCode":null,"addressLine":"l2",
        "apartment":null,"coords":null,"geopoint":"76.9,43.2","comment":null,
        "city":{"id":"21","name":"Almaty","geocenter":"76.90761,43.249017"}$extra}"""

    @Test
    fun nullsBecomeEmptyAndAbsentDefaultsApply() {
        // Here isDetailsShown is an explicit null and isMain is absent, so the result shows both
        // defaults: false and true.
        val address = AddressMapper.map(adapter.fromJson(json(""","isDetailsShown":null"""))!!)
        assertEquals("", address.name)
        assertEquals("", address.street)
        assertEquals("", address.zipCode)
        assertEquals("", address.storeId)
        assertEquals("l2", address.addressLine2)
        assertTrue(address.isMain)
        assertFalse(address.isDetailsShown)
        // geopoint is "lng,lat" on the wire
        assertEquals(43.2, address.geopoint.lat, 0.0)
        assertEquals(76.9, address.geopoint.lng, 0.0)
        // The geocenter "76.90761,43.249017" is read the same way: its second part becomes lat.
        assertEquals(43.249017, address.city.geocenter.lat, 0.0)
        // The city JSON has no store id, yet the mapped city carries "1".
        assertEquals("1", address.city.defaultStoreId)
    }

    @Test
    fun presentValuesAreKept() {
        // With every optional key present, the mapper keeps the values from the wire rather than
        // its defaults.
        val address = AddressMapper.map(
            adapter.fromJson(json(""","isMain":false,"storeId":"4","isDetailsShown":true"""))!!,
        )
        assertFalse(address.isMain)
        assertEquals("4", address.storeId)
        assertTrue(address.isDetailsShown)
    }

}
