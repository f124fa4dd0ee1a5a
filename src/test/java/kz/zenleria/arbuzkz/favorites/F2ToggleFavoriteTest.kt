/*
 * Follows one favourite across a sign-in and then removes it. A first activity hearts Oranges as a
 * guest and confirms the server's list through FavoriteService. Between launches, the guest signs
 * in through the OTP use cases in plain coroutines with no activity running. A second favourite is
 * then added on the server and pulled into the app. A second activity shows both favourites and
 * un-hearts Oranges. The FavoriteService fetched before the first launch serves every server-side
 * check in this test.
 */
package kz.zenleria.arbuzkz.favorites

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.catalog.CatalogStart.inside
import kz.zenleria.arbuzkz.core.network.FavoriteService
import kz.zenleria.arbuzkz.favorites.data.entity.FavoriteProductsRequest
import kz.zenleria.arbuzkz.favorites.domain.usecase.FetchFavoritesUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.UpdateFavoritesValueUseCase
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * F2 Toggle a favorite: a guest's heart keeps the product on the guest's session on the server (the Favorites tab
 * lists it), which takes it along when it signs in; the heart on a favourite's card takes it off the server's list
 * and off the screen.
 */
@RunWith(RobolectricTestRunner::class)
class F2ToggleFavoriteTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * onAllNodesWithText matches the whole text by default, so a label that merely contains the
     * given text does not count.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `a guest's heart keeps a favourite through sign-in, and the heart on a favourite's card removes it`() {
        // There is no signedIn call: the catalog is prepared while the app is still a guest.
        CatalogStart.prepare(server)
        val koin = GlobalContext.get()
        val favorites = koin.get<FavoriteService>()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            val card = hasTestTag("product_card") and hasAnyDescendant(hasText("Oranges"))
            compose.onNode(hasTestTag("favorite_button") and hasAnyAncestor(card), useUnmergedTree = true).performScrollTo().performClick()
            // The service call suspends, so runBlocking runs it inside the wait condition. The
            // condition polls until the server's list is exactly ["1001"].
            CatalogStart.waitUntil(compose) { runBlocking { favorites.getRemoteFavoriteItemIds() }.data == listOf("1001") }
            compose.onNodeWithText("Tab favorites", useUnmergedTree = true).performClick()
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, inside("screen_favorites", "Oranges")) }
        }
        runBlocking {
            // Requests a code and then confirms it with the one the server recorded for that
            // number. getOrThrow turns a failed Result into an exception, and !! fails the test if
            // no code was recorded.
            koin.get<RequestPhoneOTPUseCase>()("77001234567").getOrThrow()
            koin.get<ConfirmPhoneOTPUseCase>()("77001234567", server.lastSmsCode("77001234567")!!).getOrThrow()
            // The guest's favourite is still on the server's list after sign-in.
            assertEquals(listOf("1001"), favorites.getRemoteFavoriteItemIds().data)
            // Adds product 2003 on the server directly, outside the UI.
            favorites.syncFavoriteProducts(FavoriteProductsRequest(mapOf("2003" to "add")))
            // Fetches the server's list and passes it to UpdateFavoritesValueUseCase, so the
            // relaunched activity starts with both ids.
            koin.get<UpdateFavoritesValueUseCase>()(koin.get<FetchFavoritesUseCase>()().getOrThrow(), true)
        }
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitUntil(10_000) { shown("Tab favorites") }
            compose.onNodeWithText("Tab favorites", useUnmergedTree = true).performClick()
            // Oranges comes from the guest session and the cheese from the direct server update;
            // both must be listed.
            compose.waitUntil(10_000) { shown("Oranges") && shown("Cheddar cheese 200 g") }

            val orangesCard = hasTestTag("product_card") and hasAnyDescendant(hasText("Oranges"))
            // This heart is on a Favorites card, so tapping it removes the product rather than
            // adding it.
            compose.onNode(hasTestTag("favorite_button") and hasAnyAncestor(orangesCard), useUnmergedTree = true).performClick()

            // The server's list must drop to just 2003 before the screen is checked.
            compose.waitUntil(10_000) { runBlocking { favorites.getRemoteFavoriteItemIds() }.data == listOf("2003") }
            // The heart's loading mark is cleared after a delay(1) on the main thread: the main clock has to move (tick)
            compose.waitUntil(10_000) { ProductStart.tick(); compose.waitForIdle(); !shown("Oranges") && shown("Cheddar cheese 200 g") }
        }
    }
}
