/*
 * Opens an article from the signed-out profile's list and checks what the article's web view was
 * given. The web views are gathered through the webViews extension in ProfileStart. Each poll
 * takes the last URL loaded or, failing that, the data passed to loadDataWithBaseURL, so the test
 * passes whichever way the screen feeds the page.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PF7 Read an article: profile article list → tap → article screen with its title and the server's content in the web view. */
@RunWith(RobolectricTestRunner::class)
class PF7ReadArticleTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `tapping an article shows its content from v1 article item`() {
        ProfileStart.signedOut(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "How we deliver")
            // The article row may lie outside the displayed part of the lazy list, so it is
            // scrolled to before the click.
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("How we deliver"))
            compose.onNodeWithText("How we deliver").performClick()
            // The stand-in's article has a url, so the web view opens it (inline content would be loaded as data).
            var loaded: String? = null
            ProfileStart.await(compose, 10_000) {
                scenario.onActivity { a ->
                    loaded = a.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl ?: shadowOf(it).lastLoadDataWithBaseURL?.data }
                }
                loaded != null
            }
            // The two accepted values cover both load paths: the article's own url, or inline HTML
            // containing its text. The message argument prints what was actually loaded when the
            // check fails.
            assertTrue(loaded!!, loaded == "https://zenleria.stub/articles/601" || loaded!!.contains("Orders are packed in our warehouse"))
        }
    }
}
