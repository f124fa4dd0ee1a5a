/*
 * Checks which opened links InternalDeeplinkEngine reports as the app's own, and how
 * DeeplinkComposition publishes them. The engine is built from a list of Link values. register
 * reads the activity's intent and passes the matching link to its callback. LinkActivity returns a
 * fixed intent, so each case controls exactly what was opened. Under Robolectric the Android
 * Intent and Uri classes work without a device.
 */
package kz.zenleria.analyticskit.deeplink.engine

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import kz.zenleria.analyticskit.deeplink.DeeplinkComposition
import kz.zenleria.analyticskit.deeplink.DeeplinkData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseActivity

/** Which opened links count as the app's own, and how DeeplinkComposition hands them on. */
@RunWith(RobolectricTestRunner::class)
class InternalDeeplinkEngineTest {
    private class LinkActivity(private val opened: Intent) : BaseActivity() {
        override fun getIntent(): Intent = opened
    }

    private val engine = InternalDeeplinkEngine(listOf(Link("arbuzkz://open"), Link("https://arbuz.kz")))

    /**
     * Returns what register reports before it returns; an empty list means the link was not
     * counted as internal.
     */
    private fun reported(intent: Intent): List<String> {
        val seen = mutableListOf<String>()
        engine.register(LinkActivity(intent)) { seen += it.value }
        return seen
    }

    @Test
    fun appSchemeAndOwnHostAreInternalOtherWebLinksAreNot() {
        assertEquals(listOf("arbuzkz://cart"), reported(Intent(Intent.ACTION_VIEW, Uri.parse("arbuzkz://cart"))))
        assertEquals(listOf("https://arbuz.kz/product/1"), reported(Intent(Intent.ACTION_VIEW, Uri.parse("https://arbuz.kz/product/1"))))
        // A foreign host whose path contains the app's host is rejected, so a match anywhere in
        // the string is not enough.
        assertEquals(emptyList<String>(), reported(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/arbuz.kz"))))
        // An intent with neither data nor extras reports nothing.
        assertEquals(emptyList<String>(), reported(Intent()))
    }

    @Test
    fun pushUrlExtraWinsOverIntentData() {
        // The data URI alone would be rejected. The url extra is reported in its place, so the
        // extra is read before the intent's data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")).putExtra("url", "arbuzkz://messages/promo")

        assertEquals(listOf("arbuzkz://messages/promo"), reported(intent))
    }

    @Test
    fun compositionPublishesLinkAndStopsRegisteringAfterDestroy() {
        val activity = LinkActivity(Intent(Intent.ACTION_VIEW, Uri.parse("arbuzkz://cart")))
        val composition = DeeplinkComposition(activity).addEngine(engine)

        // fetch runs the added engines against the activity and publishes the reported link on
        // deeplinkDataFlow.
        composition.fetch()
        assertEquals(DeeplinkData("arbuzkz://cart"), composition.deeplinkDataFlow.value)
        // After the link is marked handled and the activity is destroyed, a second fetch on the
        // same intent publishes nothing, so the flow stays at DeeplinkData.empty.
        composition.onDeeplinkHandled()
        composition.onStateChanged(activity, Lifecycle.Event.ON_DESTROY)
        composition.fetch()

        assertEquals(DeeplinkData.empty, composition.deeplinkDataFlow.value)
    }
}
