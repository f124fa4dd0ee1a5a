package kz.zenleria.arbuzkz.favorites

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.catalog.CatalogStart.inside
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1 View favorites: a product hearted on its category card is listed on the signed-in user's Favorites tab. */
@RunWith(RobolectricTestRunner::class)
class F1ViewFavoritesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun shown(matcher: SemanticsMatcher) = CatalogStart.shown(compose, matcher)

    @Test
    fun `a product hearted in its category shows on the favorites tab`() {
        ProfileStart.signedIn(server)
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            val card = hasTestTag("product_card") and hasAnyDescendant(hasText("Oranges"))
            compose.onNode(hasTestTag("favorite_button") and hasAnyAncestor(card), useUnmergedTree = true).performScrollTo().performClick()
            CatalogStart.waitUntil(compose) { shown(hasTestTag("favorite_button") and hasText("\u2665") and hasAnyAncestor(card)) }

            compose.onNodeWithText("Tab favorites", useUnmergedTree = true).performClick()
            CatalogStart.waitUntil(compose) { shown(inside("screen_favorites", "Oranges")) && !shown(inside("screen_favorites", "Lemons")) }
            println("==== F1 favorites ====\n" + AppStart.screenTexts(compose).joinToString("\n"))
        }
    }
}
