/*
 * Opens a product page from a story's action on Home. The test scrolls Home until a StorylyView
 * exists in the activity's views. It then calls the storylyActionClicked callback on the listener
 * the app set on that view, passing a story whose media carries a product link. It waits until a
 * resumed ProductDetailsFragment is found anywhere in the fragment tree, and then checks the
 * product's price text.
 */
package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryMedia
import com.fentavio.storyly.StorylyView
import kz.zenleria.arbuzkz.home.HomeStart.scrollHomeUntil
import kz.zenleria.arbuzkz.home.HomeStart.views
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * H3 Stories: the shop's main page carries a Storyly block; a story's action link (here a product
 * link) is handled as the app's deep link and opens the product page. The Storyly SDK is a
 * stand-in, so the story's action is sent through the listener the app gave the view.
 */
@RunWith(RobolectricTestRunner::class)
class H3StoryActionTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Recurses through every child fragment manager, so fragments nested inside other fragments
     * are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test fun `a story's action link opens the product`() {
        AppStart.pointAtShop(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Discounts")
            var stories: StorylyView? = null
            // The story block sits further down Home, so the test scrolls until the view is
            // attached. onActivity runs the lookup on the main thread.
            compose.scrollHomeUntil {
                scenario.onActivity { a -> stories = a.views().filterIsInstance<StorylyView>().firstOrNull() }
                stories != null
            }
            scenario.onActivity {
                // Calls the listener's action callback directly with a story whose link points at
                // product 1001.
                stories!!.storylyListener!!.storylyActionClicked(stories!!, Story(media = StoryMedia("https://zenleria.kz/catalog/item/1001-oranges")))
            }
            compose.waitUntil(10_000) {
                var open = false
                // Matches by simple class name and requires isResumed, so a fragment still being
                // added or already paused does not count.
                scenario.onActivity { a -> open = fragments(a.supportFragmentManager).any { it.javaClass.simpleName == "ProductDetailsFragment" && it.isResumed } }
                open
            }
            // The product page's price confirms that the right product opened.
            compose.waitForText("1 290 ₸/kg")
        }
    }
}
