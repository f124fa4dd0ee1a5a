/*
 * Checks three small mappers: the bonus mapper, the pharmacy-properties mapper and the shelf-label
 * mapper. Each one gets a normal input, a partial input and null, and each returns null for a null
 * input. The bonus is kept only when both friends fields are present. A missing prescription flag
 * reads as false. An unknown or missing badge position reads as bottom.
 */
package kz.zenleria.arbuzkz.product.mappers

import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.home.data.entity.ApiBadge
import kz.zenleria.arbuzkz.product.data.ApiBonus
import kz.zenleria.arbuzkz.product.data.ApiPharmProperties
import kz.zenleria.arbuzkz.product.shelfProduct.LabelPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ProductMappersTest {

    @Test
    fun `bonus needs both friends fields and defaults the others to zero`() {
        // Only the second and fourth arguments, the friends percent and friends amount, are given;
        // the two others are null and come back as zero.
        val bonus = ProductBonusMapper().toProductBonus(ApiBonus(null, 7, null, 120.0))!!

        assertEquals(0, bonus.defaultBonusInPercent)
        assertEquals(0.0, bonus.defaultBonusAmount, 0.0)
        assertEquals(7, bonus.friendsBonusInPercent)
        assertEquals(120.0, bonus.friendsBonusAmount, 0.0)
        // A friends percent without a friends amount gives no bonus, even though the other fields
        // are set.
        assertNull(ProductBonusMapper().toProductBonus(ApiBonus(5, 7, 10.0, null)))
        assertNull(ProductBonusMapper().toProductBonus(null))
    }

    @Test
    fun `pharm properties read a missing prescription flag as false`() {
        // The JSON has only a disclaimer, so the prescription flag is absent.
        val json = Moshi.Builder().build().adapter(ApiPharmProperties::class.java).fromJson("""{"disclaimer":"Ask"}""")

        val properties = PharmPropertyMapper().map(json)!!

        assertFalse(properties.isPrescriptionNeeded)
        assertEquals("Ask", properties.disclaimerText)
        assertNull(PharmPropertyMapper().map(null))
    }

    @Test
    fun `badge position falls back to bottom`() {
        // The badges differ only in position, so every mapped label shares the other fields.
        fun badge(position: String?) = ApiBadge("-10%", null, "#fff", "#000", 1, true, position, "sale")

        val labels = ShelfProductLabelMapper().mapShelfProductLabels(listOf(badge("top"), badge("middle"), badge(null)))!!

        // "top" maps to TOP, while the unknown "middle" and a null position both map to BOTTOM.
        assertEquals(listOf(LabelPosition.TOP, LabelPosition.BOTTOM, LabelPosition.BOTTOM), labels.map { it.position })
        assertEquals(true, labels.first().basketHidden)
        assertNull(ShelfProductLabelMapper().mapShelfProductLabels(null))
    }
}
