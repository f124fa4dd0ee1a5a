/*
 * Checks deep-link routing. The `launch` helper points the app at the shop server, sends a VIEW
 * intent with the URL straight to TabBarActivity, and waits until the tab bar is up. Each test
 * then checks where it landed: the Catalog tab, a product page, the subscription screen on top of
 * Home's stack, or Home alone for a foreign host. The OneLink test runs with the deeplink package
 * instrumented, so it gets a sandbox of its own. Tests that need data or a session set it up on
 * the server before calling `launch`.
 */
package kz.zenleria.arbuzkz.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.subscription.SubscriptionStart
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * M3 Open deep links: a link of the app's own scheme that starts TabBarActivity is routed to its
 * target (the catalog link to the Catalog tab, a product link to that product's page, the friends
 * settings link to the subscription screen on the Home tab), and so is an AppsFlyer OneLink's
 * deep_link_value; a link of another host opens the Home tab only.
 */
@RunWith(RobolectricTestRunner::class)
class M3DeepLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new server per test, closed in `tearDown`.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * The caller owns the returned scenario and closes it through `use`.
     */
    private fun launch(url: String): ActivityScenario<TabBarActivity> {
        AppStart.pointAtShop(server)
        // `setClass` makes the intent explicit, so TabBarActivity gets the URL whatever host it
        // has, including one its intent filters would not accept.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        val scenario = ActivityScenario.launch<TabBarActivity>(intent)
        // The tab bar is shown whatever the link's target, so its Home label marks the activity as
        // up for every test.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Tab home").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        return scenario
    }

    @Test
    fun `the catalog link opens the catalog tab`() {
        // The catalog link must resume the Catalog flow, not only make it the current tab.
        launch("zenleria://catalog").use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabCatalog, activity.getCurrentTab())
                assertTrue(activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabCatalog.name)!!.isResumed)
            }
        }
    }

    @Test
    fun `a product link opens that product's page`() {
        ProductStart.flags()
        // The path after `item/` names the product; Medlar is that product's title.
        launch("zenleria://item/1014-medlar").use {
            waitText(compose, "Medlar")
            // Picks the scrollable container that holds the product title, so the scroll happens
            // on the product page and not on another list on screen.
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Medlar")))
                .performScrollToNode(hasText("Product details country"))
            // Opening the details row shows the country, which is "Georgia" for this product.
            compose.onNodeWithText("Product details country").performSemanticsAction(SemanticsActions.OnClick)
            waitText(compose, "Georgia")
        }
    }

    /**
     * In a sandbox of its own: AppsFlyer's check of a link with a path loads a dex of its own, which
     * a JVM can't; the SDK gets past the first such failure, but every later link with a path in the
     * same sandbox (class loader) ends in an error and reaches no listener.
     */
    @Test
    @Config(instrumentedPackages = ["kz.zenleria.analyticskit.deeplink"])
    fun `an AppsFlyer OneLink opens the product of its deep_link_value`() {
        ProductStart.flags()
        // The `deep_link_value` decodes to the same product link as the test above, so the same
        // page must open.
        launch("https://zenleria.onelink.me/AbCd?deep_link_value=zenleria%3A%2F%2Fitem%2F1014-medlar").use {
            waitText(compose, "Medlar")
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Medlar")))
                .performScrollToNode(hasText("Product details country"))
        }
    }

    @Test
    fun `the friends settings link opens the subscription screen on the home tab`() {
        // The server has a paid subscription and a signed-in user before launch, so the screen
        // shows the "Active" state.
        SubscriptionStart.paidSubscription(server)
        ProfileStart.signedIn(server)
        launch("zenleria://friends/settings").use { scenario ->
            waitText(compose, "Active")
            compose.onNodeWithTag("subscription_status", useUnmergedTree = true).assertExists()
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabHome, activity.getCurrentTab())
                val homeFlow = activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabHome.name)!!
                // The subscription screen is pushed onto Home's own child stack, as its last
                // fragment, instead of switching tabs.
                assertTrue(homeFlow.childFragmentManager.fragments.last() is SubscriptionInfoFragment)
            }
        }
    }

    @Test
    fun `a link of another host stays on the home tab`() {
        // An https link of another host is not one of the app's links, so nothing is routed and
        // Home stays current.
        launch("https://elsewhere.example/catalog").use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabHome, activity.getCurrentTab())
            }
        }
    }
}
