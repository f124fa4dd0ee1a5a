/*
 * Checks how ComponentAction.map parses an action string. A full URL becomes OpenURL unchanged,
 * even with a colon in its path. The copy and tab prefixes take the text after a single colon.
 * Null, a missing value, an extra colon or an unknown prefix all give null.
 */
package kz.zenleria.arbuzkz.home.domain.component

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ComponentActionTest {
    @Test
    fun actionStringsMapToActions() {
        assertEquals("https://arbuz.kz/a:b", (ComponentAction.map("https://arbuz.kz/a:b") as ComponentAction.OpenURL).url)
        assertEquals("PROMO", (ComponentAction.map("copy:PROMO") as ComponentAction.Copy).text)
        // The text after tab: is parsed as a number, here position 2.
        assertEquals(2, (ComponentAction.map("tab:2") as ComponentAction.OpenTab).tabPosition)
        // A url prefix also gives OpenURL, alongside full URLs.
        assertTrue(ComponentAction.map("url:arbuz") is ComponentAction.OpenURL)
    }

    @Test
    fun unusableActionStringsGiveNull() {
        assertNull(ComponentAction.map(null))
        assertNull(ComponentAction.map("copy"))
        assertNull(ComponentAction.map("copy:a:b"))
        assertNull(ComponentAction.map("share:x"))
    }
}
