/*
 * Drives the map address editor under Robolectric against a ShopServer stub. Before each test the
 * user is signed in, store "1" is selected and touch mode is set. MapPage helpers open the editor,
 * move the pin and wait while advancing the UI. Each outcome is confirmed first in the server's
 * address list, then in its session meta, then in the home_address header.
 */
package kz.zenleria.arbuzkz.address

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.map.MapPage
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * AD2: a signed-in customer adds an address on the map (Home header → selector → add address →
 * pin moved → Select): the shop saves it and it becomes the session address shown in the header.
 * A save the shop refuses (no street yet) leaves Select usable for the corrected address.
 * Deleting the main address from the editor makes the next saved one the session address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AD2EditAddressOnMapTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh server for each test instance, closed after each test, so addresses saved in one
     * test never reach the other.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Before
    fun signIn() {
        OrderStart.signedIn(server)
        // Calls the store-selection use case directly, and getOrThrow fails setup if its Result is
        // a failure, so no test runs without a store.
        runBlocking { GlobalContext.get().get<SelectStoreUseCase>()("1").getOrThrow() }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    private fun shop(path: String, body: String? = null) = OrderStart.send(server, path, if (body == null) "GET" else "POST", body)

    @Test
    fun `a new address placed on the map is saved after a refused save and becomes the session address`() {
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            MapPage.openEditor(compose)
            // Select before the pin gives a street: the shop refuses, and the editor can save again.
            compose.onNodeWithText("Select").performClick()
            // The shop's refusal appears as a toast, which ShadowToast reads as the latest toast's
            // text.
            MapPage.settleUntil(compose) { ShadowToast.getTextOfLatestToast() == "Street is required" }
            MapPage.movePinTo(scenario, lat = 43.236418, lng = 76.910592)
            // The street text appearing shows that the pin move produced an address the editor can
            // now save.
            MapPage.settleUntilShown(compose, "Satpayev Street 30")
            Thread.sleep(1_000) // the button drops a tap within a second (wall clock) of the last one
            compose.onNodeWithText("Select").performClick()
            // These waits run in order: saved in the address list, then made the session address,
            // then shown in the header.
            MapPage.settleUntil(compose) { shop("v1/user/address").contains("Satpayev Street 30") }
            MapPage.settleUntil(compose) { shop("v1/auth/meta").contains("Satpayev Street 30") }
            MapPage.settleUntil(compose) { compose.onAllNodes(hasTestTag("home_address") and hasText("Satpayev Street 30", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun `deleting the main address makes the next saved one the session address`() {
        // Home is saved as main and set as the session address, so deleting it leaves the second
        // address to take over.
        shop("v1/user/address", """{"name":"Home","cityId":"1","street":"Abay Avenue","house":"10","geopoint":"76.945465,43.240978","isMain":true}""")
        shop("v1/user/address", """{"name":"Work","cityId":"1","street":"Dostyk Avenue","house":"5","geopoint":"76.957,43.233"}""")
        shop("v1/auth/meta/address", """{"cityId":"1","street":"Abay Avenue","house":"10","geopoint":"76.945465,43.240978"}""")
        ActivityScenario.launch(TabBarActivity::class.java).use {
            MapPage.settleUntil(compose) { compose.onAllNodes(hasTestTag("home_address")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("home_address").performClick()
            MapPage.settleUntilShown(compose, "Work")
            // Clicks the clickable node whose parent has the text Home, which opens that saved
            // address in the editor.
            compose.onNode(hasClickAction() and hasParent(hasText("Home"))).performClick()
            MapPage.settleUntilShown(compose, "Address street search")
            // The editor's top row: close on the left, delete on the right (unlabelled icon buttons).
            val icons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.TestTag)).fetchSemanticsNodes()
            // Keeps the icons whose top edge equals the smallest top, meaning the top row, and
            // takes the one furthest right. For example, with close at left 16 and delete at left
            // 300, both at top 24, delete is chosen.
            val delete = icons.filter { it.boundsInRoot.top == icons.minOf { n -> n.boundsInRoot.top } }.maxBy { it.boundsInRoot.left }
            // The delete icon has no text or tag, so it is matched by its semantics node id.
            compose.onNode(SemanticsMatcher("delete button") { it.id == delete.id }).performClick()
            // Waits until the deleted street is gone from the saved list before checking that the
            // session moved to the next address.
            MapPage.settleUntil(compose) { !shop("v1/user/address").contains("Abay Avenue") }
            MapPage.settleUntil(compose) { shop("v1/auth/meta").contains("Dostyk Avenue") }
            MapPage.settleUntil(compose) { compose.onAllNodes(hasTestTag("home_address") and hasText("Dostyk Avenue", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
