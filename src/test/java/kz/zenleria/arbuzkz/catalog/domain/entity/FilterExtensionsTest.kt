/*
 * Checks the Filter list and range helpers updateOrReset, replaceByName and hasValidRangeValues on
 * the three fixtures below. The fixtures start unselected, with the price's from and to at its
 * bounds.
 */
package kz.zenleria.arbuzkz.catalog.domain.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FilterExtensionsTest {

    private val brand = Filter.CheckFilter(
        "Brand", "brand",
        listOf(Filter.CheckFilter.Value("1", "A", 3, false), Filter.CheckFilter.Value(null, "B", 2, false))
    )
    /**
     * From and to start equal to the bounds, so the range is valid as it stands.
     */
    private val price = Filter.RangeFilter("Price", "price", Filter.RangeFilter.Value(100, 5000, 100, 5000))
    private val sale = Filter.BoolFilter("Sale", "sale", false, 4)

    @Test
    fun `applying the selection updates the named filters and resets the others`() {
        val loaded = listOf(
            brand.copy(values = brand.values.map { it.copy(selected = true) }),
            price.copy(values = price.values.copy(from = 200, to = 300)),
            sale.copy(selected = true),
        )
        val pickedSale = sale.copy(selected = true)

        val result = loaded.updateOrReset(listOf(pickedSale))

        // Brand and price are not in the picked list, so they return to the fixtures' unselected
        // state. Sale takes the picked value, and the list order is kept.
        assertEquals(listOf(brand, price, pickedSale), result)
    }

    @Test
    fun `a filter replaces the one of the same name in place`() {
        val picked = brand.copy(values = listOf(brand.values[1].copy(selected = true), brand.values[0]))

        // The picked brand takes the middle slot that brand held.
        assertEquals(listOf(sale, picked, price), listOf(sale, brand, price).replaceByName(picked))
    }

    @Test
    fun `a range is valid only inside its bounds with from not above to`() {
        assertTrue(price.hasValidRangeValues())
        // From 400 lies above to 300.
        assertFalse(price.copy(values = price.values.copy(from = 400, to = 300)).hasValidRangeValues())
        // From 50 lies below the lower bound of 100.
        assertFalse(price.copy(values = price.values.copy(from = 50)).hasValidRangeValues())
    }
}
